package com.talrerix.qz.web;

/**
 * Closes the web screen on the UI thread when a page asks to close.
 */
class ActivityFinishRunnable implements Runnable {
    final AppWebActivity activity;

    ActivityFinishRunnable(AppWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AppWebActivity.isActivityAlive(activity)) {
            activity.finish();
        }
    }
}
