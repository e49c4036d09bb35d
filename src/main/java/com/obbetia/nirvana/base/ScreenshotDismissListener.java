package com.obbetia.nirvana.base;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;

class ScreenshotDismissListener implements DialogInterface.OnDismissListener {
    final ScreenshotDialog dialog;

    ScreenshotDismissListener(ScreenshotDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Records the hide under "screenshot_dialog", pairing with the show event from
        // ScreenshotShowListener.
        Tracker.getInstance().addDialogHiddenEvent("screenshot_dialog", "");
        if (ScreenshotDialogManager.getInstance().screenshotDialog == dialog) {
            ScreenshotDialogManager.getInstance().screenshotDialog = null;
        }
    }
}
