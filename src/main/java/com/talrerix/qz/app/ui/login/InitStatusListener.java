/*
 * Init-status callback from the one-key login SDK for LoginActivity. It logs the returned code and
 * asks the activity to preload one-key login only when the code is 1022.
 */
package com.talrerix.qz.app.ui.login;

import com.obbetia.nirvana.common.log.Logger;

class InitStatusListener implements com.chuanglan.shanyan_sdk.d.d_2 {
    final LoginActivity activity;

    InitStatusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int code, String result) {
        Logger.log(new Object[]{"getInitStatus", "code --> " , code});
        if (1022 == code) {
            activity.preloadOneKeyLogin();
        }
    }
}
