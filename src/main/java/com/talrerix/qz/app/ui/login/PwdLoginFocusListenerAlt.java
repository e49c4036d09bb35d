/*
 * Records focus changes on a second PwdLoginFragment field with Tracker, the same way
 * PwdLoginFocusListener does, and keeps a reference to the fragment.
 */
package com.talrerix.qz.app.ui.login;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class PwdLoginFocusListenerAlt implements View.OnFocusChangeListener {
    final PwdLoginFragment pwdLoginFragment;

    PwdLoginFocusListenerAlt(PwdLoginFragment pwdLoginFragment) {
        this.pwdLoginFragment = pwdLoginFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Tracker.getInstance().addFocusChangeEvent(view, hasFocus);
    }
}
