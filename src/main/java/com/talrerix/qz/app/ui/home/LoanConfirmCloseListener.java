/*
 * Close callback for the loan confirmation dialog. It records a close click tagged with the event
 * name supplied by the caller and performs no navigation.
 */
package com.talrerix.qz.app.ui.home;

import com.talrerix.qz.app.ui.home.dialog.LoanConfirmDialog;
import com.talrerix.qz.track.Tracker;

class LoanConfirmCloseListener implements LoanConfirmDialog.CloseCallback {
    final HomeFragment homeFragment;

    final String eventName;

    LoanConfirmCloseListener(HomeFragment homeFragment, String eventName) {
        this.homeFragment = homeFragment;
        this.eventName = eventName;
    }

    @Override
    public void onClose() {
        Tracker.getInstance().addClickEvent("home_loan_confirm_close", eventName);
    }
}
