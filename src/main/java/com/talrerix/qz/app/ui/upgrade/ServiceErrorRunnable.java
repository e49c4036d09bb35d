/*
 * Replaces the download notification with the failure notification, on the main thread.
 */
package com.talrerix.qz.app.ui.upgrade;

class ServiceErrorRunnable implements Runnable {

    final ServiceDownloadListener listener;

    ServiceErrorRunnable(ServiceDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.service.showFailedNotification();
    }

}
