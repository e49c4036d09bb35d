/*
 * Close-icon handler for LoanConfirmDialog. It tracks the click, runs the optional close callback,
 * then dismisses, which triggers the registered DialogDismissListener to stop the countdown.
 */
package com.talrerix.qz.app.ui.home.dialog;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class CloseButtonListener implements View.OnClickListener {
    final LoanConfirmDialog dialog;

    CloseButtonListener(LoanConfirmDialog loanConfirmDialog) {
        dialog = loanConfirmDialog;
    }

    @Override
    public void onClick(View view) {
        Tracker.getInstance().addClickEvent(view);
        if (dialog.closeCallback != null) {
            dialog.closeCallback.onClose();
        }
        dialog.dismiss();
    }
}
