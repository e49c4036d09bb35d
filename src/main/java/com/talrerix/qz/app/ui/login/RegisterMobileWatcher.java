package com.talrerix.qz.app.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * The get-code button is enabled while a mobile number is entered; its pattern is checked on send.
 */
class RegisterMobileWatcher implements TextWatcher {
    final RegisterFragment fragment;

    RegisterMobileWatcher(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.verifyCodeTv.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }
}
