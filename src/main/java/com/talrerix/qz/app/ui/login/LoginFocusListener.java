/*
 * Focus listener for LoginFragment inputs. It forwards each focus change, with its view and new
 * state, to the Tracker.
 */
package com.talrerix.qz.app.ui.login;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class LoginFocusListener implements View.OnFocusChangeListener {
    final LoginFragment fragment;

    LoginFocusListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Tracker.getInstance().addFocusChangeEvent(v, hasFocus);
    }
}
