/*
 * Updates the service's progress notification in thousandths rather than percent, and skips
 * unknown or zero totals. Example: 3,000 of 12,000 bytes shows 250 of 1000.
 */
package com.talrerix.qz.app.ui.upgrade;

class ServiceProgressRunnable implements Runnable {

    final ServiceDownloadListener listener;
    final long bytesDone;
    final long totalBytes;

    ServiceProgressRunnable(ServiceDownloadListener listener, long bytesDone, long totalBytes) {
        this.listener = listener;
        this.bytesDone = bytesDone;
        this.totalBytes = totalBytes;
    }

    @Override
    public void run() {
        if (totalBytes > 0) {
            listener.service.showProgressNotification(1000, (int) (bytesDone * 1.0 / totalBytes * 1000));
        }
    }

}
