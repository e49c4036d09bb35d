/*
 * Records a dialog-hidden tracking event named unbind_account_dialog each time the unbind dialog
 * on BindAccountItemActivity is dismissed.
 */
package com.talrerix.qz.app.ui.uc;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;

class ItemUnbindDialogDismissListener implements DialogInterface.OnDismissListener {
    final BindAccountItemActivity activity;

    ItemUnbindDialogDismissListener(BindAccountItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Tracker.getInstance().addDialogHiddenEvent("unbind_account_dialog", null);
    }
}
