/*
 * Posts null to LaunchActivity's timeoutLiveData, so the launch timeout is delivered on the main
 * thread.
 */
package com.talrerix.qz.app.ui.launch;

class LaunchTimeoutTask implements Runnable {
  final LaunchActivity activity;

  LaunchTimeoutTask(LaunchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.timeoutLiveData.postValue(null);
  }
}
