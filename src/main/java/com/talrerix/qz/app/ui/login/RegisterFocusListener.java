/*
 * Records focus changes on RegisterFragment fields as Tracker focus-change events; the fragment
 * reference is kept, and the events are the only effect.
 */
package com.talrerix.qz.app.ui.login;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class RegisterFocusListener implements View.OnFocusChangeListener {
    final RegisterFragment registerFragment;

    RegisterFocusListener(RegisterFragment registerFragment) {
        this.registerFragment = registerFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Tracker.getInstance().addFocusChangeEvent(view, hasFocus);
    }
}
