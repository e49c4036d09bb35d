/*
 * Runs the checks of one authentication attempt on a worker thread, then either starts the carrier
 * flow or defers it. It first stamps the attempt's wall-clock and uptime start in SdkState, which
 * later results use for elapsed time. It then reads every stored credential and branches on
 * SdkState.initState. Missing configuration or state 0 ends in a disabled-user result or a report;
 * state 2 starts AuthManager's flow; state 1 only marks the attempt as pending.
 */
package com.chuanglan.shanyan_sdk.auth;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.SdkState;
import com.chuanglan.shanyan_sdk.utils.CommonUtils;
import com.chuanglan.shanyan_sdk.utils.DeviceUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;

class AuthStartTask implements Runnable {
    final AuthManager manager;

    AuthStartTask(AuthManager manager) {
        this.manager = manager;
    }

    public void run() {
        // Both stamps are taken first, so every result below, failures included, is measured from
        // this moment.
        SdkState.authStartTime = System.currentTimeMillis();
        SdkState.authStartUptime = SystemClock.uptimeMillis();

        try {
            String cmccAppid = SpUtils.getString(manager.context, "cmccAppid", "");
            String cmccAppkey = SpUtils.getString(manager.context, "cmccAppkey", "");
            String ctccAppid = SpUtils.getString(manager.context, "ctccAppid", "");
            String ctccAppkey = SpUtils.getString(manager.context, "ctccAppkey", "");
            String cuccAppid = SpUtils.getString(manager.context, "cuccAppid", "");
            String cuccAppkey = SpUtils.getString(manager.context, "cuccAppkey", "");
            String appId = SpUtils.getString(manager.context, "appId", "");

            // 检查配置
            if (CommonUtils.isEmpty(cmccAppid) || CommonUtils.isEmpty(cmccAppkey) ||
                    CommonUtils.isEmpty(ctccAppid) || CommonUtils.isEmpty(ctccAppkey) ||
                    CommonUtils.isEmpty(cuccAppid) || CommonUtils.isEmpty(cuccAppkey) ||
                    CommonUtils.isEmpty(appId) || SdkState.initState.get() == 0) {

                // accOff defaults to 0, so the 1032 "user disabled" result is given only when the
                // flag was stored as 1. Otherwise the state is forced back to 0 and the attempt
                // goes to AuthReporter with action 11 and both current clocks, not to the
                // callback.
                if (1 == SpUtils.getInt(manager.context, "accOff", 0)) {
                    manager.notifyResult(1032, DeviceUtils.getOperatorCode(manager.context),
                            CommonUtils.buildMessage(1032, "用户被禁用", "用户被禁用"),
                            11, "1032", "check_error", SystemClock.uptimeMillis() - SdkState.authStartUptime);
                } else {
                    SdkState.initState.set(0);
                    AuthReporter.getInstance().report(11, SystemClock.uptimeMillis(), System.currentTimeMillis());
                }

            } else if (SdkState.initState.get() == 2) {
                // 运营商认证
                OperatorInfo operatorInfo = manager.getOperatorConfig();
                // Clears the pending flag before starting, then runs the flow on the singleton
                // rather than on manager.
                SdkState.authPending.set(false);
                AuthManager.getInstance().startAuthFlow(operatorInfo.getOperator(), operatorInfo.getAppId(), operatorInfo.getAppKey());
            } else if (SdkState.initState.get() == 1) {
                // State 1 starts nothing here and only records that an attempt is waiting; any
                // other state value does nothing at all.
                SdkState.authPending.set(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("ExceptionShanYanTask", "authStart--Exception_e=" + e.toString());
            manager.notifyResult(1014, DeviceUtils.getOperatorCode(manager.context),
                    CommonUtils.buildMessage(1014, e.getClass().getSimpleName(), "authStart--Exception_e=" + e.toString()),
                    11, "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - SdkState.authStartUptime);
        }
    }
}
