/*
 * Records a dialog-hidden analytics event, with no item name, when the law reminder popup is
 * dismissed; it pairs with LawPopupShowListener.
 */
package com.talrerix.qz.app.ui.home;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;

class LawPopupDismissListener implements DialogInterface.OnDismissListener {
    final LawReminderObserver owner;

    LawPopupDismissListener(LawReminderObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Tracker.getInstance().addDialogHiddenEvent("law_msg_popup", null);
    }
}
