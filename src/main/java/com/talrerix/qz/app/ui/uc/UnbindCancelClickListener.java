/*
 * On the cancel button of BindAccountActivity's unbind dialog, logs a click event for the view and
 * one named unbind_account_dialog_cancel. It takes no other action itself.
 */
package com.talrerix.qz.app.ui.uc;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class UnbindCancelClickListener implements View.OnClickListener {
    final BindAccountActivity activity;

    UnbindCancelClickListener(BindAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Tracker.getInstance().addClickEvent(view);
        Tracker.getInstance().addClickEvent("unbind_account_dialog_cancel", null);
    }
}
