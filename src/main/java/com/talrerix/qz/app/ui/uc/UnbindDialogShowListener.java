/*
 * Records a dialog-shown tracking event named unbind_account_dialog each time the unbind dialog on
 * BindAccountActivity is shown.
 */
package com.talrerix.qz.app.ui.uc;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;

class UnbindDialogShowListener implements DialogInterface.OnShowListener {
    final BindAccountActivity activity;

    UnbindDialogShowListener(BindAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Tracker.getInstance().addDialogShowEvent("unbind_account_dialog", null);
    }
}
