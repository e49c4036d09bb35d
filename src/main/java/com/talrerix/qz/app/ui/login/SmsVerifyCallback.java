/*
 * When the picture captcha dialog finishes, passes the fragment's mobile, the captcha and its id,
 * and the mobile given to this callback to the fragment presenter's loginWithCredentials.
 */
package com.talrerix.qz.app.ui.login;

import com.talrerix.qz.app.ui.login.dialog.PicCodeDialog;

class SmsVerifyCallback implements PicCodeDialog.OnCaptchaFinishListener {

    final String mobile;

    final SmsLoginFragment fragment;

    SmsVerifyCallback(SmsLoginFragment fragment, String mobile) {
        this.fragment = fragment;
        this.mobile = mobile;
    }

    @Override
    public void onFinish(String captcha, String captchaId) {
        fragment.presenter.loginWithCredentials(fragment.mobile, captcha, captchaId, mobile);
    }

}
