/*
 * When the voice-code dialog confirms, asks the SMS fragment's presenter to log in again with the
 * fragment's mobile, no captcha, and "1" as the last argument.
 */
package com.talrerix.qz.app.ui.login;

import com.talrerix.qz.app.ui.login.dialog.VoiceCodeDialog;

class SmsResendCallback implements VoiceCodeDialog.VoiceConfirmCallback {
    final SmsLoginFragment fragment;

    SmsResendCallback(SmsLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.presenter.loginWithCredentials(fragment.mobile, null, null, "1");
    }
}
