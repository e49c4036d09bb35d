/*
 * Logs a hidden event for the picture-code dialog on every dismiss, whichever button closed it.
 */
package com.talrerix.qz.app.ui.login.dialog;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;

class PicCodeDismissListener implements DialogInterface.OnDismissListener {

    final PicCodeDialog dialog;

    PicCodeDismissListener(PicCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Tracker.getInstance().addDialogHiddenEvent("login_pic_code_dialog", null);
    }

}
