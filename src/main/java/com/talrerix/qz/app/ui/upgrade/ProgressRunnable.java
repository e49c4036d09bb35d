/*
 * Sets the activity's progress bar to the percentage downloaded, on the main thread, and skips
 * unknown or zero totals. Example: 3,000 of 12,000 bytes gives 25.
 */
package com.talrerix.qz.app.ui.upgrade;

class ProgressRunnable implements Runnable {

    final ActivityDownloadListener owner;
    final long bytesDone;
    final long totalBytes;

    ProgressRunnable(ActivityDownloadListener listener, long bytesDone, long totalBytes) {
        this.owner = listener;
        this.bytesDone = bytesDone;
        this.totalBytes = totalBytes;
    }

    @Override
    public void run() {
        if (totalBytes > 0) {
            owner.activity.progressBar.setProgress((int) (bytesDone * 1.0 / totalBytes * 100));
        }
    }

}
