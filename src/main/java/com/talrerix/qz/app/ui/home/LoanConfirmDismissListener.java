/*
 * Records a dialog-hidden event for the loan confirmation dialog, tagged with the caller's event
 * name. It uses the same dialog key as LoanConfirmShowListener, so the two events pair up.
 */
package com.talrerix.qz.app.ui.home;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;

class LoanConfirmDismissListener implements DialogInterface.OnDismissListener {
    final HomeFragment homeFragment;

    final String eventName;

    LoanConfirmDismissListener(HomeFragment homeFragment, String eventName) {
        this.homeFragment = homeFragment;
        this.eventName = eventName;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Tracker.getInstance().addDialogHiddenEvent("home_loan_confirm_dialog", eventName);
    }
}
