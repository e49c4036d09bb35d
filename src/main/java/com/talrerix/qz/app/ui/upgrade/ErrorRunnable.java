/*
 * Puts the upgrade dialog into its retry state on the main thread after a failed download: the
 * confirm button gets a new label, and downloading is cleared so onBackPressed responds again.
 */
package com.talrerix.qz.app.ui.upgrade;

import android.view.View;

class ErrorRunnable implements Runnable {

    final ActivityDownloadListener owner;

    ErrorRunnable(ActivityDownloadListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        owner.activity.hintLayout.setVisibility(View.GONE);
        owner.activity.failTv.setVisibility(View.VISIBLE);
        owner.activity.ensureTv.setText("重新下载");
        owner.activity.ensureTv.setVisibility(View.VISIBLE);
        owner.activity.progressBar.setVisibility(View.GONE);
        owner.activity.downloading = false;
    }

}
