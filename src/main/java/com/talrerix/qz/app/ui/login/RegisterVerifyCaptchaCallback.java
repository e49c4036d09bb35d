/*
 * Resends the RegisterVerifyFragment code request once the picture captcha is solved, reusing the
 * send type fixed when the callback is built.
 */
package com.talrerix.qz.app.ui.login;

import com.talrerix.qz.app.ui.login.dialog.PicCodeDialog;

class RegisterVerifyCaptchaCallback implements PicCodeDialog.OnCaptchaFinishListener {
    final RegisterVerifyFragment registerVerifyFragment;
    /**
     * Send type of the request that triggered the captcha, so the retry repeats the same kind of
     * request.
     */
    final String sendType;

    RegisterVerifyCaptchaCallback(RegisterVerifyFragment registerVerifyFragment, String sendType) {
        this.registerVerifyFragment = registerVerifyFragment;
        this.sendType = sendType;
    }

    /**
     * Passes the dialog's token and code straight through with the fragment's current mobile
     * number.
     */
    @Override
    public void onFinish(String token, String code) {
        this.registerVerifyFragment.presenter.loginWithCredentials(this.registerVerifyFragment.mobile, token, code, this.sendType);
    }
}
