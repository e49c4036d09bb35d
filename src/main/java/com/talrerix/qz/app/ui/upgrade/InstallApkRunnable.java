/*
 * Runs on the main thread after a completed download: hands the file to the activity's installApk,
 * which may route to the permission prompt, then clears downloading.
 */
package com.talrerix.qz.app.ui.upgrade;

import java.io.File;

class InstallApkRunnable implements Runnable {

  final ActivityDownloadListener owner;
  final File apkFile;

  InstallApkRunnable(ActivityDownloadListener listener, File apkFile) {
    this.owner = listener;
    this.apkFile = apkFile;
  }

  @Override
  public void run() {
    owner.activity.installApk(apkFile);
    owner.activity.downloading = false;
  }

}
