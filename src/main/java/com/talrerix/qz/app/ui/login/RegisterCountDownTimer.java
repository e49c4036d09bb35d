/*
 * Runs the resend countdown for RegisterVerifyFragment: each tick writes the remaining seconds
 * into the retry view, and the finish restores the resend text and re-enables the view.
 */
package com.talrerix.qz.app.ui.login;

import valbevex.jiea.R;

import com.obbetia.nirvana.common.CountDownTimer;

import java.util.concurrent.TimeUnit;

class RegisterCountDownTimer extends CountDownTimer {
    final RegisterVerifyFragment registerVerifyFragment;

    RegisterCountDownTimer(RegisterVerifyFragment registerVerifyFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.registerVerifyFragment = registerVerifyFragment;
    }

    @Override
    public void onFinish() {
        // Exceptions from view access are caught and printed, so a failure during teardown does
        // not escape the timer callback.
        try {
            this.registerVerifyFragment.retryGetCodeTv.setText(R.string.resend_sms_code);
            this.registerVerifyFragment.retryGetCodeTv.setEnabled(true);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            // Ticks arriving after the fragment is detached are skipped, so the view is not
            // written.
            if(this.registerVerifyFragment.isDetached()) {
                return;
            }

            // Truncates to whole seconds, e.g. 59999 ms gives 59 and 999 ms gives 0, which is then
            // formatted into the count_down string.
            long sec = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            this.registerVerifyFragment.retryGetCodeTv.setText(String.format(this.registerVerifyFragment.getString(R.string.count_down), sec));
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
