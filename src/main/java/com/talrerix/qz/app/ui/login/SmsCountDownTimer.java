/*
 * Countdown for SmsLoginFragment's resend label: each tick writes the remaining whole seconds into
 * retryGetCodeTv through the count_down format, and finishing restores the resend text and enables
 * the label.
 */
package com.talrerix.qz.app.ui.login;

import valbevex.jiea.R;

import com.obbetia.nirvana.common.CountDownTimer;

import java.util.concurrent.TimeUnit;

class SmsCountDownTimer extends CountDownTimer {

    final SmsLoginFragment fragment;

    SmsCountDownTimer(SmsLoginFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            // Skips ticks once the fragment has no activity or is detached, since getString needs
            // one.
            if (fragment.getActivity() == null || fragment.isDetached()) {
                return;
            }

            // toSeconds truncates: 59,999 ms shows 59, and 999 ms shows 0.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            fragment.retryGetCodeTv.setText(String.format(fragment.getString(R.string.count_down), seconds));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        // There is no attachment check here; any failure is printed and swallowed.
        try {
            fragment.retryGetCodeTv.setText(R.string.resend_sms_code);
            fragment.retryGetCodeTv.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
