/*
 * Enables the login button after each edit when the code field holds any non-blank text;
 * whitespace alone keeps it disabled.
 */
package com.talrerix.qz.app.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * The login button is enabled while a code is entered.
 */
class SmsLoginTextWatcher implements TextWatcher {
    final SmsLoginFragment fragment;

    SmsLoginTextWatcher(SmsLoginFragment fragment) {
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
        // Reads fragment.loginTv on every edit, so that view must be bound before the field
        // receives text.
        fragment.loginTv.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }
}
