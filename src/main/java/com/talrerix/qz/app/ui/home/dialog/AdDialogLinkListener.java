/*
 * Handles a tap on the ad image. It records a generic click and a "home_ad_dialog_link" event
 * carrying the ad's name, dismisses the dialog, and then forwards the same view to the dialog's
 * optional click listener.
 */
package com.talrerix.qz.app.ui.home.dialog;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class AdDialogLinkListener implements View.OnClickListener {
    final AdDialog dialog;

    AdDialogLinkListener(AdDialog adDialog) {
        dialog = adDialog;
    }

    @Override
    public void onClick(View view) {
        Tracker.getInstance().addClickEvent(view);
        Tracker.getInstance().addClickEvent("home_ad_dialog_link", dialog.info.getName());
        dialog.dismiss();
        if (dialog.clickListener != null) {
            dialog.clickListener.onClick(view);
        }
    }
}
