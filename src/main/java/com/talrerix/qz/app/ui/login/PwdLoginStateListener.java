/*
 * Receives FormValidator validity changes for PwdLoginFragment; its callback takes no action for
 * either value.
 */
package com.talrerix.qz.app.ui.login;

import com.obbetia.nirvana.common.FormValidator;

class PwdLoginStateListener implements FormValidator.OnValidChangeListener {
    final PwdLoginFragment pwdLoginFragment;

    PwdLoginStateListener(PwdLoginFragment pwdLoginFragment) {
        this.pwdLoginFragment = pwdLoginFragment;
    }

    @Override
    public void onValidChanged(boolean valid) {}
}
