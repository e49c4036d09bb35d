/*
 * Result callback for one-key login on LoginActivity. It logs the code and result, then either
 * sends the result to the presenter or closes the authorization page and shows a failure toast.
 */
package com.talrerix.qz.app.ui.login;

import valbevex.jiea.R;

import com.obbetia.nirvana.common.GsonUtils;
import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.data.net.entity.request.LoginByFlashReq;

class OneKeyLoginListener implements com.chuanglan.shanyan_sdk.d.f {
    final LoginActivity activity;

    OneKeyLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int code, String result) {
        Logger.log(new Object[]{"getOneKeyLoginStatus", "code --> ",code," result --> ", result});
        if (1000 == code) {
            // On code 1000, the result string is parsed as JSON into FlashData, which is handed to
            // loginByFlash.
            LoginByFlashReq.FlashData data = GsonUtils.fromJson(result, LoginByFlashReq.FlashData.class);
            activity.presenter.loginByFlash(data);
        } else if (1011 != code) {
            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
            activity.showToast(R.string.login_res_one_key_login_failed);
        }
    }
}
