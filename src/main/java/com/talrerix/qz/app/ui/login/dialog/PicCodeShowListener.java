/*
 * Logs a show event for the picture-code dialog each time it is shown.
 */
package com.talrerix.qz.app.ui.login.dialog;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;

class PicCodeShowListener implements DialogInterface.OnShowListener {

    final PicCodeDialog dialog;

    PicCodeShowListener(PicCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Tracker.getInstance().addDialogShowEvent("login_pic_code_dialog", null);
    }

}
