/*
 * Callback for opening the one-key login auth page. It logs the milliseconds elapsed since the
 * activity's startTime, then logs the returned code, and has the activity dispose its timer
 * whatever that code is.
 */
package com.talrerix.qz.app.ui.login;

import android.os.SystemClock;

import com.obbetia.nirvana.common.log.Logger;

class OpenLoginAuthListener implements com.chuanglan.shanyan_sdk.d.g {
    final LoginActivity activity;

    OpenLoginAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int code, String result) {
        Logger.log(new Object[]{"一键登录到调用授权页面完成消耗的时间为",SystemClock.elapsedRealtime() - activity.startTime});
        Logger.log(new Object[]{"getOpenLoginAuthStatus", "code --> ",code});
        activity.disposeTimer();

    }
}
