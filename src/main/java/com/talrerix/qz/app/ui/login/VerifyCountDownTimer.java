/*
 * Countdown that drives BindMobileVerifyFragment's resend view. Each tick writes the remaining
 * whole seconds into the count_down text, and on finish it restores the resend text and re-enables
 * the view. Both callbacks print and swallow any exception.
 */
package com.talrerix.qz.app.ui.login;

import valbevex.jiea.R;

import com.obbetia.nirvana.common.CountDownTimer;

import java.util.concurrent.TimeUnit;

class VerifyCountDownTimer extends CountDownTimer {
    final BindMobileVerifyFragment fragment;

    VerifyCountDownTimer(BindMobileVerifyFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            // Ticks that arrive after the fragment is detached are dropped before getString is
            // called.
            if (fragment.isDetached()) {
                return;
            }
            // The conversion truncates, so 59999 ms remaining shows 59 and 999 ms shows 0.
            long second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            String countSecond = String.format(fragment.getString(R.string.count_down), second);
            fragment.retryCodeView.setText(countSecond);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        try {
            fragment.retryCodeView.setText(R.string.resend_sms_code);
            fragment.retryCodeView.setEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
