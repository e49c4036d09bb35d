/*
 * Captcha-finish callback for BindMobileVerifyFragment. It retries credential login for the
 * fragment's mobile using the dialog's key and code, with the type string fixed when the callback
 * is constructed.
 */
package com.talrerix.qz.app.ui.login;

import com.talrerix.qz.app.ui.login.dialog.PicCodeDialog;

class VerifyCodeCallback implements PicCodeDialog.OnCaptchaFinishListener {
    final BindMobileVerifyFragment fragment;
    final String type;

    VerifyCodeCallback(BindMobileVerifyFragment fragment, String type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onFinish(String key, String code) {
        fragment.presenter.loginWithCredentials(fragment.mobile, key, code, type);
    }
}
