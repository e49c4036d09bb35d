/*
 * Records a dialog-shown tracking event named unbind_account_dialog each time the unbind dialog on
 * BindAccountItemActivity is shown.
 */
package com.talrerix.qz.app.ui.uc;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;

class ItemUnbindDialogShowListener implements DialogInterface.OnShowListener {
    final BindAccountItemActivity activity;

    ItemUnbindDialogShowListener(BindAccountItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Tracker.getInstance().addDialogShowEvent("unbind_account_dialog", null);
    }
}
