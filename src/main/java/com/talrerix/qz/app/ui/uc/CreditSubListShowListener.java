/*
 * Records a dialog-shown tracking event named credit_sub_list_dialog, with no extra data, each
 * time the dialog it is registered on appears.
 */
package com.talrerix.qz.app.ui.uc;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;

class CreditSubListShowListener implements DialogInterface.OnShowListener {
    final MineFragment fragment;

    CreditSubListShowListener(MineFragment frag) {
        fragment = frag;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Tracker.getInstance().addDialogShowEvent("credit_sub_list_dialog", null);
    }
}
