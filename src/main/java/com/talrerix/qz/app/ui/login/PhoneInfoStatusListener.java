/*
 * Phone-info callback from the one-key login SDK. After logging the code, it returns early if the
 * activity reports cancellation, and otherwise opens the auth page only for code 1022.
 */
package com.talrerix.qz.app.ui.login;

import com.obbetia.nirvana.common.log.Logger;

class PhoneInfoStatusListener implements com.chuanglan.shanyan_sdk.d.c_2 {
    final LoginActivity activity;

    PhoneInfoStatusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int code, String result) {

        Logger.log(new Object[]{"getPhoneInfoStatus", "code --> ",code});
        if(activity.isCancelled()) return;
        if (1022 == code) {
            activity.openAuthPage();
        }
    }
}
