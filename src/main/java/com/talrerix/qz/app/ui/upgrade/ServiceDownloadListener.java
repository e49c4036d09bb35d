/*
 * Forwards ApkDownloader events to UpgradeService by posting one Runnable per event to the
 * service's main-looper handler, so notifications and the install launch happen on the main
 * thread.
 */
package com.talrerix.qz.app.ui.upgrade;

import java.io.File;

class ServiceDownloadListener implements ApkDownloader.DownloadCallback {

    final UpgradeService service;

    ServiceDownloadListener(UpgradeService service) {
        this.service = service;
    }

    @Override
    public void onDownloaded(final File apkFile) {
        service.mainHandler.post(new ServiceInstallRunnable(this, apkFile));
    }

    @Override
    public void onError(Throwable e) {
        service.mainHandler.post(new ServiceErrorRunnable(this));
    }

    @Override
    public void onProgress(final long downloadBytes, final long totalBytes) {
        service.mainHandler.post(new ServiceProgressRunnable(this, downloadBytes, totalBytes));
    }

}
