/*
 * FormValidator listener for BindMobileVerifyFragment. It enables the register view whenever the
 * bound fields become valid and disables it when they turn invalid.
 */
package com.talrerix.qz.app.ui.login;

import com.obbetia.nirvana.common.FormValidator;

class VerifyButtonEnabler implements FormValidator.OnValidChangeListener {
    final BindMobileVerifyFragment fragment;

    VerifyButtonEnabler(BindMobileVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValidChanged(boolean isValid) {
        fragment.registerView.setEnabled(isValid);
    }
}
