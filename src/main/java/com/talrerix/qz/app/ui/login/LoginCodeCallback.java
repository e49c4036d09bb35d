/*
 * Captcha-finish callback for LoginFragment. It passes the dialog's key and code, along with the
 * trimmed mobile text, to the presenter's phone login.
 */
package com.talrerix.qz.app.ui.login;

import com.talrerix.qz.app.ui.login.dialog.PicCodeDialog;

class LoginCodeCallback implements PicCodeDialog.OnCaptchaFinishListener {
    final LoginFragment fragment;

    LoginCodeCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(String key, String code) {
        fragment.presenter.loginByPhone(fragment.mobileEt.getText().toString().trim(), key, code);
    }
}
