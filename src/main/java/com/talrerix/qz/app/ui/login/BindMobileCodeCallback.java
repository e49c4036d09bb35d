/*
 * Captcha-finish callback for BindMobileFragment. Once the picture-code dialog returns a key and
 * code, it retries the presenter's auth-code login with the trimmed mobile number from the
 * fragment.
 */
package com.talrerix.qz.app.ui.login;

import com.talrerix.qz.app.ui.login.dialog.PicCodeDialog;

class BindMobileCodeCallback implements PicCodeDialog.OnCaptchaFinishListener {
    final BindMobileFragment fragment;

    BindMobileCodeCallback(BindMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(String key, String code) {
        fragment.presenter.loginByAuthCode(fragment.mobileEditText.getText().toString().trim(), key, code);
    }
}
