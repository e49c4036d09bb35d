/*
 * Close-icon handler for RedPackageDialog. It tracks the click and calls the optional close
 * callback before dismiss is called, so the callback runs while the dialog is still showing.
 */
package com.talrerix.qz.app.ui.home.dialog;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class CloseRedPackageListener implements View.OnClickListener {
    final RedPackageDialog dialog;

    CloseRedPackageListener(RedPackageDialog redPackageDialog) {
        dialog = redPackageDialog;
    }

    @Override
    public void onClick(View view) {
        Tracker.getInstance().addClickEvent(view);
        if (dialog.closeCallback != null) {
            dialog.closeCallback.onClose();
        }
        dialog.dismiss();
    }
}
