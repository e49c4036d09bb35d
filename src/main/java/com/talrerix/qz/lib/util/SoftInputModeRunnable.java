/*
 * Applies a stored soft input mode to an activity's window when run; the value is kept as an
 * Object and cast to Integer only inside run.
 */
package com.talrerix.qz.lib.util;

import android.app.Activity;

class SoftInputModeRunnable implements Runnable {

  SoftInputModeRunnable(Utils.ActivityHelper owner, Activity activity, Object value) {
    this.owner = owner;
    this.activity = activity;
    this.softInputMode = value;
  }
      
  final Utils.ActivityHelper owner;
  final Activity activity;
  final Object softInputMode;
  
  @Override
  public void run() {
    activity.getWindow().setSoftInputMode((Integer) softInputMode);
  }
};
