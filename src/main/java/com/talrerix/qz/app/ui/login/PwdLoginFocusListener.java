/*
 * Records each focus change on a PwdLoginFragment field with Tracker as a focus-change event; it
 * keeps a reference to the fragment but does nothing else.
 */
package com.talrerix.qz.app.ui.login;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class PwdLoginFocusListener implements View.OnFocusChangeListener {
    final PwdLoginFragment pwdLoginFragment;

    PwdLoginFocusListener(PwdLoginFragment pwdLoginFragment) {
        this.pwdLoginFragment = pwdLoginFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Tracker.getInstance().addFocusChangeEvent(view, hasFocus);
    }
}
