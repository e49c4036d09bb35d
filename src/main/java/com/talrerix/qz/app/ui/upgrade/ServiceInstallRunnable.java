/*
 * After a completed download, removes the progress notification (id Integer.MAX_VALUE), posts the
 * tappable completion notification under its own id, and starts the install.
 */
package com.talrerix.qz.app.ui.upgrade;

import java.io.File;

class ServiceInstallRunnable implements Runnable {

    final ServiceDownloadListener listener;
    final File apkFile;

    ServiceInstallRunnable(ServiceDownloadListener listener, File apkFile) {
        this.listener = listener;
        this.apkFile = apkFile;
    }

    @Override
    public void run() {
        listener.service.notificationManager.cancel(Integer.MAX_VALUE);
        listener.service.showCompleteNotification(apkFile);
        listener.service.installApk(apkFile);
    }

}
