/*
 * Counts down the splash ad for LaunchActivity: each tick writes the whole seconds left into
 * countdownText by integer division, so 2500 ms shows "2", and finishing calls navigateNext.
 */
package com.talrerix.qz.app.ui.launch;

import com.obbetia.nirvana.common.CountDownTimer;

class LaunchCountDownTimer extends CountDownTimer {
  final LaunchActivity activity;

  LaunchCountDownTimer(LaunchActivity activity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    activity.countdownText.setText(String.valueOf(millisUntilFinished / 1000));
  }

  @Override
  public void onFinish() {
    activity.navigateNext();

  }
}
