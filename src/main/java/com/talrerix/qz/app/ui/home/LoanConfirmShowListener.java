/*
 * Records a dialog-show event for the loan confirmation dialog, tagged with the caller's event
 * name. LoanConfirmDismissListener logs the matching hidden event under the same key.
 */
package com.talrerix.qz.app.ui.home;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;

class LoanConfirmShowListener implements DialogInterface.OnShowListener {
    final HomeFragment homeFragment;

    final String eventName;

    LoanConfirmShowListener(HomeFragment homeFragment, String eventName) {
        this.homeFragment = homeFragment;
        this.eventName = eventName;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Tracker.getInstance().addDialogShowEvent("home_loan_confirm_dialog", eventName);
    }
}
