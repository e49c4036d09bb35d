/*
 * Confirm-button handler for LoanConfirmDialog. It tracks the click, runs the optional confirm
 * callback, then dismisses, so the countdown is cancelled through DialogDismissListener after the
 * callback returns.
 */
package com.talrerix.qz.app.ui.home.dialog;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class ConfirmClickListener implements View.OnClickListener {
    final LoanConfirmDialog dialog;

    ConfirmClickListener(LoanConfirmDialog loanConfirmDialog) {
        dialog = loanConfirmDialog;
    }

    @Override
    public void onClick(View view) {
        Tracker.getInstance().addClickEvent(view);
        if (dialog.confirmCallback != null) {
            dialog.confirmCallback.onConfirm();
        }
        dialog.dismiss();
    }
}
