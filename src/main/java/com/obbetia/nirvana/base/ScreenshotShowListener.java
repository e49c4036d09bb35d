package com.obbetia.nirvana.base;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;

class ScreenshotShowListener implements DialogInterface.OnShowListener {
    final ScreenshotDialog dialog;

    ScreenshotShowListener(ScreenshotDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Records the show under "screenshot_dialog"; ScreenshotDismissListener records the
        // matching hide.
        Tracker.getInstance().addDialogShowEvent("screenshot_dialog", "");
    }
}
