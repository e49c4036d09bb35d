/*
 * Reacts to the launch timeout LiveData by calling navigateNext; the Void value carries no data.
 */
package com.talrerix.qz.app.ui.launch;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

class LaunchObserver implements Observer<Void> {
  final LaunchActivity activity;

  LaunchObserver(LaunchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(@Nullable Void aVoid) {
    activity.navigateNext();
  }
}
