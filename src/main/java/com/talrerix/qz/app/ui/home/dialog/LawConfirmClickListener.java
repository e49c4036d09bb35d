/*
 * Confirm-button handler for LawReminderDialog. It records the generic click plus a named
 * "law_msg_confirm" event with a null value, then dismisses the dialog.
 */
package com.talrerix.qz.app.ui.home.dialog;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class LawConfirmClickListener implements View.OnClickListener {
    final LawReminderDialog dialog;

    LawConfirmClickListener(LawReminderDialog lawReminderDialog) {
        dialog = lawReminderDialog;
    }

    @Override
    public void onClick(View view) {
        Tracker.getInstance().addClickEvent(view);
        Tracker.getInstance().addClickEvent("law_msg_confirm", null);
        dialog.dismiss();
    }
}
