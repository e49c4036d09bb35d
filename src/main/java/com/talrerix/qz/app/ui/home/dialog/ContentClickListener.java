/*
 * Handles a tap on RedPackageDialog's centre content. It tracks the tap, runs the optional confirm
 * callback, then dismisses; with no callback set, the tap just tracks and closes.
 */
package com.talrerix.qz.app.ui.home.dialog;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class ContentClickListener implements View.OnClickListener {
    final RedPackageDialog dialog;

    ContentClickListener(RedPackageDialog redPackageDialog) {
        dialog = redPackageDialog;
    }

    @Override
    public void onClick(View view) {
        Tracker.getInstance().addClickEvent(view);
        if (dialog.confirmCallback != null) {
            dialog.confirmCallback.onConfirm();
        }
        dialog.dismiss();
    }
}
