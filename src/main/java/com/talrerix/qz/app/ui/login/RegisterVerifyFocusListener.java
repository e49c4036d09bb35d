/*
 * Records focus changes on RegisterVerifyFragment fields with Tracker as focus-change events;
 * apart from keeping a fragment reference, that is all it does.
 */
package com.talrerix.qz.app.ui.login;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class RegisterVerifyFocusListener implements View.OnFocusChangeListener {
    final RegisterVerifyFragment registerVerifyFragment;

    RegisterVerifyFocusListener(RegisterVerifyFragment registerVerifyFragment) {
        this.registerVerifyFragment = registerVerifyFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Tracker.getInstance().addFocusChangeEvent(view, hasFocus);
    }
}
