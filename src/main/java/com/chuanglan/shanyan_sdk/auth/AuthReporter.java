/*
 * When authentication cannot run, this reports code 1014 through AuthManager.notifyResult, with
 * the SIM's operator code and a JSON message built by CommonUtils.
 */
package com.chuanglan.shanyan_sdk.auth;

import com.chuanglan.shanyan_sdk.SdkState;
import com.chuanglan.shanyan_sdk.utils.CommonUtils;
import com.chuanglan.shanyan_sdk.utils.DeviceUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;

/**
 * 上报不能执行的操作：SDK没有可用的初始化配置时，认证结果以1014"未初始化"回调
 */
class AuthReporter {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AuthReporter instance = new AuthReporter();

    static AuthReporter getInstance() {
        return instance;
    }

    /**
     * @param action 操作类型，11 为认证
     * @param uptime 上报时的 SystemClock.uptimeMillis
     * @param time 上报时的 System.currentTimeMillis
     */
    void report(int action, long uptime, long time) {
        LogUtils.debug("ProcessShanYanLogger", "report--action=" + action + "_time=" + time);
        AuthManager manager = AuthManager.getInstance();
        // The elapsed time is uptime minus SdkState.authStartUptime; for example, 5300 − 5000
        // gives 300 ms. If the start was never recorded (0), the whole uptime is reported. The
        // wall-clock time parameter only goes to the log.
        manager.notifyResult(1014, DeviceUtils.getOperatorCode(manager.context),
                CommonUtils.buildMessage(1014, "未初始化", "未初始化"),
                action, "1014", "check_error", uptime - SdkState.authStartUptime);
    }
}
