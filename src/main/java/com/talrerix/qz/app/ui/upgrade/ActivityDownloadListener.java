/*
 * Forwards download events from ApkDownloader to NewUpgradeAppActivity by posting one Runnable per
 * event to the activity's main-looper handler, so views change only on the UI thread and never on
 * the download thread.
 */
package com.talrerix.qz.app.ui.upgrade;

import java.io.File;

class ActivityDownloadListener implements ApkDownloader.DownloadCallback {

    final NewUpgradeAppActivity activity;

    ActivityDownloadListener(NewUpgradeAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloaded(final File apkFile) {
        activity.mHandler.post(new InstallApkRunnable(this, apkFile));
    }

    @Override
    public void onError(Throwable e) {
        activity.mHandler.post(new ErrorRunnable(this));
    }

    @Override
    public void onProgress(final long downloadBytes, final long totalBytes) {
        activity.mHandler.post(new ProgressRunnable(this, downloadBytes, totalBytes));
    }

}
