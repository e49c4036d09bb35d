/*
 * Voice-code confirm callback for BindMobileVerifyFragment. On confirm, it requests credential
 * login for the fragment's mobile with no captcha and type "1".
 */
package com.talrerix.qz.app.ui.login;

import com.talrerix.qz.app.ui.login.dialog.VoiceCodeDialog;

class VoiceCodeCallback implements VoiceCodeDialog.VoiceConfirmCallback {
    final BindMobileVerifyFragment fragment;

    VoiceCodeCallback(BindMobileVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.presenter.loginWithCredentials(fragment.mobile, null, null, "1");
    }
}
