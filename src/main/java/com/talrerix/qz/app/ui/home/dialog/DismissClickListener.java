/*
 * Tracks a tap on RedPackageDialog's root layout and dismisses without calling either callback,
 * unlike the close-icon and content handlers.
 */
package com.talrerix.qz.app.ui.home.dialog;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class DismissClickListener implements View.OnClickListener {
    final RedPackageDialog dialog;

    DismissClickListener(RedPackageDialog redPackageDialog) {
        dialog = redPackageDialog;
    }

    @Override
    public void onClick(View view) {
        Tracker.getInstance().addClickEvent(view);
        dialog.dismiss();
    }
}
