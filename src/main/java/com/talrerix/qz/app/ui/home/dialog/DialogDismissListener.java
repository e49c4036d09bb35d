/*
 * Dismiss hook that LoanConfirmDialog registers on itself. It cancels any running countdown so
 * ticks stop writing to the label, then forwards to the listener the caller passed to
 * setOnDismissListener.
 */
package com.talrerix.qz.app.ui.home.dialog;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final LoanConfirmDialog dialog;

    DialogDismissListener(LoanConfirmDialog loanConfirmDialog) {
        dialog = loanConfirmDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This is null when the data had no positive expiry, because no timer was started then.
        if (this.dialog.countDownTimer != null) {
            this.dialog.countDownTimer.cancel();
        }
        if (this.dialog.dismissListener != null) {
            this.dialog.dismissListener.onDismiss(dialog);
        }
    }
}
