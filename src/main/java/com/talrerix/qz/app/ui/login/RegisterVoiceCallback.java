/*
 * Turns confirmation in the voice-code dialog into a code request for RegisterVerifyFragment's
 * mobile number.
 */
package com.talrerix.qz.app.ui.login;

import com.talrerix.qz.app.ui.login.dialog.VoiceCodeDialog;

class RegisterVoiceCallback implements VoiceCodeDialog.VoiceConfirmCallback {
    final RegisterVerifyFragment registerVerifyFragment;

    RegisterVoiceCallback(RegisterVerifyFragment registerVerifyFragment) {
        this.registerVerifyFragment = registerVerifyFragment;
    }

    @Override
    public void onConfirm() {
        this.registerVerifyFragment.presenter.loginWithCredentials(this.registerVerifyFragment.mobile, null, null, "1");
    }
}
