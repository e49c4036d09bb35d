/*
 * Focus listener for BindMobileFragment fields. It only reports each focus gain or loss, together
 * with its view, to the shared Tracker instance.
 */
package com.talrerix.qz.app.ui.login;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class BindMobileFocusListener implements View.OnFocusChangeListener {
    final BindMobileFragment fragment;

    BindMobileFocusListener(BindMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Tracker.getInstance().addFocusChangeEvent(v, hasFocus);
    }
}
