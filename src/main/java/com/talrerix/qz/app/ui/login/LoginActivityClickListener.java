/*
 * Click handler for LoginActivity. It records the click with the Tracker and then calls the
 * activity's goBack.
 */
package com.talrerix.qz.app.ui.login;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class LoginActivityClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginActivityClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        activity.goBack();
    }
}
