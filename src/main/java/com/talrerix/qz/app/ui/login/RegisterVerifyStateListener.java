/*
 * Mirrors the FormValidator result onto RegisterVerifyFragment's register view, so that view is
 * enabled only while the bound fields are valid.
 */
package com.talrerix.qz.app.ui.login;

import com.obbetia.nirvana.common.FormValidator;

class RegisterVerifyStateListener implements FormValidator.OnValidChangeListener {
    final RegisterVerifyFragment registerVerifyFragment;

    RegisterVerifyStateListener(RegisterVerifyFragment registerVerifyFragment) {
        this.registerVerifyFragment = registerVerifyFragment;
    }

    @Override
    public void onValidChanged(boolean valid) {
        this.registerVerifyFragment.registerTv.setEnabled(valid);
    }
}
