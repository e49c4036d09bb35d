/*
 * Shared by AdDialog's root layout and close icon. Every click is tracked, and a click from either
 * of those two view ids dismisses the dialog; a view with any other id is only tracked.
 */
package com.talrerix.qz.app.ui.home.dialog;

import valbevex.jiea.R;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class CloseClickListener implements View.OnClickListener {
    final AdDialog dialog;

    CloseClickListener(AdDialog adDialog) {
        dialog = adDialog;
    }

    @Override
    public void onClick(View view) {
        Tracker.getInstance().addClickEvent(view);
        if (view.getId() == R.id.rootLayout) {
            dialog.dismiss();
        } else if (view.getId() == R.id.closeIv) {
            dialog.dismiss();
        }
    }
}
