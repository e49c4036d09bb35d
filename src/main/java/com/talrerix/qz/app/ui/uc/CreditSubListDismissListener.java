/*
 * Records a dialog-hidden tracking event named credit_sub_list_dialog, with no extra data, each
 * time the dialog it is registered on is dismissed.
 */
package com.talrerix.qz.app.ui.uc;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;

class CreditSubListDismissListener implements DialogInterface.OnDismissListener {
    final MineFragment fragment;

    CreditSubListDismissListener(MineFragment frag) {
        fragment = frag;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Tracker.getInstance().addDialogHiddenEvent("credit_sub_list_dialog", null);
    }
}
