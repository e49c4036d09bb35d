/*
 * preFetch reads the carrier from the SIM and hands the request, with a callback holding this
 * task, to the CTCC or CUCC SDK. Those callbacks finish through reportSuccess or reportFailure,
 * which log and then pass only the code and message to the listener. For any other carrier value,
 * CMCC or Unknown_Operator, preFetch reports 1022 right away on the calling thread.
 */
package com.chuanglan.shanyan_sdk.auth;

import android.content.Context;
import android.os.SystemClock;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;

import com.chuanglan.shanyan_sdk.utils.CommonUtils;
import com.chuanglan.shanyan_sdk.utils.DeviceUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;
import com.sdk.base.module.manager.SDKManager;
import com.sdk.mobile.manager.oauth.cucc.OauthManager;

/**
 * 预取号：按SIM卡的运营商向电信或联通SDK预取号，结果(1022 成功，1023 失败，1014 异常)交给 listener。
 * 移动在认证时一步取得token，不需要预取号。
 */
public class ShanYanTask {
    final Context context;
    private final ResultListener listener;

    public interface ResultListener {
        void onResult(int code, String message);
    }

    public ShanYanTask(Context context, ResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void preFetch(String appId, String sessionId, int operateType, long timeout, long sequence) {
        String carrier = DeviceUtils.getOperatorType(context);
        // Uses uptime rather than the wall clock, so elapsed times are not affected by clock
        // changes.
        long startTime = SystemClock.uptimeMillis();
        LogUtils.debug("ProcessShanYanLogger", "preFetch--operatorType=" + carrier);
        // The cast binds before the multiplication, so the timeout is in seconds: a timeout of 4
        // gives 4000 ms.
        int timeoutMillis = (int) timeout * 1000;
        switch (carrier) {
            case "CTCC":
                // CtSetting receives half of the budget twice and the full budget once: 4000 gives
                // 2000, 2000 and 4000.
                CtAuth.getInstance().requestPreLogin(new CtSetting(timeoutMillis / 2, timeoutMillis / 2, timeoutMillis),
                        new CtccPreFetchCallback(this, appId, sessionId, carrier, operateType, startTime, timeout, sequence));
                break;
            case "CUCC":
                // Runs SDKManager.init before each CUCC request, with the key and id read from
                // SpUtils; a missing entry reads as "".
                SDKManager.init(context, SpUtils.getString(context, "cuccAppkey", ""), SpUtils.getString(context, "cuccAppid", ""));
                // CUCC receives the timeout as the integer seconds value, not the millisecond
                // figure built above.
                OauthManager.getInstance(context).getAuthoriseCode((int) timeout,
                        new CuccPreFetchCallback(this, appId, sessionId, carrier, operateType, startTime, timeout, sequence));
                break;
            default:
                // Success is reported synchronously, so the listener may be called before preFetch
                // returns, with an elapsed time near zero.
                reportSuccess(appId, sessionId, 1022, carrier, CommonUtils.buildMessage(1022, "预取号成功", "预取号成功"), "", carrier, operateType, SystemClock.uptimeMillis() - startTime, timeout, sequence, false, "预取号成功");
                break;
        }
    }

    void reportSuccess(String appId, String sessionId, int code, String operator, String message, String innerCode,
                       String carrier, int operateType, long timeConsume, long timeout, long sequence, boolean retried, String innerDesc) {
        LogUtils.debug("ProcessShanYanLogger", "preFetch--code=" + code + "_carrier=" + carrier + "_time=" + timeConsume);
        // Of all the parameters, only the code and message reach the listener; the carrier and
        // elapsed time are only logged.
        listener.onResult(code, message);
    }

    void reportFailure(int code, String carrier, String message, int operateType, String innerCode, String innerDesc,
                       long timeConsume, long timeout, long sequence, boolean retried) {
        LogUtils.error("ProcessShanYanLogger", "preFetch--code=" + code + "_innerCode=" + innerCode + "_innerDesc=" + innerDesc);
        // Like reportSuccess, this forwards only the code and message; the inner code and
        // description go only to the error log.
        listener.onResult(code, message);
    }
}
