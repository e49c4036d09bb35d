/*
 * Records a dialog-show analytics event, with no item name, when the law reminder popup appears;
 * it pairs with LawPopupDismissListener.
 */
package com.talrerix.qz.app.ui.home;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;

class LawPopupShowListener implements DialogInterface.OnShowListener {
    final LawReminderObserver owner;

    LawPopupShowListener(LawReminderObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Tracker.getInstance().addDialogShowEvent("law_msg_popup", null);
    }
}
