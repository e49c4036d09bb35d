/*
 * Records a dialog-hidden tracking event named unbind_account_dialog each time the unbind dialog
 * on BindAccountActivity is dismissed.
 */
package com.talrerix.qz.app.ui.uc;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;

class UnbindDialogDismissListener implements DialogInterface.OnDismissListener {
    final BindAccountActivity activity;

    UnbindDialogDismissListener(BindAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Tracker.getInstance().addDialogHiddenEvent("unbind_account_dialog", null);
    }
}
