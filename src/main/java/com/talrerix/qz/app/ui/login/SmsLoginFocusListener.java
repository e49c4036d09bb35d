/*
 * Records focus changes on SmsLoginFragment fields as Tracker focus-change events; it stores the
 * fragment reference and has no other effect.
 */
package com.talrerix.qz.app.ui.login;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class SmsLoginFocusListener implements View.OnFocusChangeListener {
    final SmsLoginFragment smsLoginFragment;

    SmsLoginFocusListener(SmsLoginFragment smsLoginFragment) {
        this.smsLoginFragment = smsLoginFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Tracker.getInstance().addFocusChangeEvent(view, hasFocus);
    }
}
