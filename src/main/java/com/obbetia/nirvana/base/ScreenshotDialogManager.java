package com.obbetia.nirvana.base;

import android.app.Activity;

public class ScreenshotDialogManager {
    private static final ScreenshotDialogManager instance = new ScreenshotDialogManager();

    private ScreenshotDialogManager() {
    }

    public static ScreenshotDialogManager getInstance() {
        return instance;
    }


    ScreenshotDialog screenshotDialog;

    /**
     * Keeps one dialog at a time: a dialog already showing is dismissed before the newer
     * screenshot's dialog replaces it.
     */
    public void show(Activity activity, String imagePath) {
        if (screenshotDialog != null && screenshotDialog.isShowing()) {
            screenshotDialog.dismiss();
        }
        screenshotDialog = new ScreenshotDialog(activity, imagePath);
        screenshotDialog.show();
    }
}
