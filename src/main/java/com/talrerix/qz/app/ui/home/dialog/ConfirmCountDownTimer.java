/*
 * Drives LoanConfirmDialog's countdown label. On each tick it writes the remaining time, formatted
 * by the dialog's formatTime, into the shared time view, and on finish it writes "00:00:00".
 */
package com.talrerix.qz.app.ui.home.dialog;

import android.util.Log;

import com.obbetia.nirvana.common.CountDownTimer;

class ConfirmCountDownTimer extends CountDownTimer {
    final LoanConfirmDialog dialog;

    ConfirmCountDownTimer(LoanConfirmDialog loanConfirmDialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        dialog = loanConfirmDialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.e("pb", "LoanConfirmDialog  onTick : " + millisUntilFinished);
        // Milliseconds are truncated to whole seconds, e.g. 4999 ms left shows 00:00:04.
        String text = dialog.formatTime(millisUntilFinished / 1000);
        dialog.timeView.setText(text);
    }

    @Override
    public void onFinish() {
        Log.e("pb", "LoanConfirmDialog  QuartzTimer : onFinish");
        String text = dialog.formatTime(0);
        dialog.timeView.setText(text);
    }
}
