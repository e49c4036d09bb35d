/*
 * Handles the permission prompt's confirm button. It records the click. On API 26 and above it
 * opens the system screen for allowing unknown-source installs, using request code 1000, which the
 * activity's onActivityResult matches. On older versions, which need no such permission, it
 * installs right away.
 */
package com.talrerix.qz.app.ui.upgrade;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.talrerix.qz.track.Tracker;

class ConfirmClickListener implements View.OnClickListener {

  final InstallApkPermissionPromptActivity activity;

  ConfirmClickListener(InstallApkPermissionPromptActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Tracker.getInstance().addClickEvent(v);
    if (Build.VERSION.SDK_INT >= 26) {
      // 系统8.0及以上版本 跳转设置页 允许安装未知应用
      Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
      activity.startActivityForResult(intent, 1000);
    } else {
      activity.installApk();
    }
  }

}
