/*
 * Shared click handler for CommonDialog's two buttons. It logs the click with Tracker, runs the
 * callback for the pressed button if one is set, and then dismisses the dialog.
 */
package com.obbetia.nirvana.base;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class DialogClickListener implements View.OnClickListener {
    final CommonDialog dialog;

    DialogClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Tracker.getInstance().addClickEvent(view);
        if (view == dialog.leftView) {
            if (dialog.leftClickListener != null) {
                dialog.leftClickListener.onClick(view);
            }
            dialog.dismiss();
        } else if (view == dialog.rightView) {
            if (dialog.rightClickListener != null) {
                dialog.rightClickListener.onClick(view);
            }
            // A click on any other view is logged but neither runs a callback nor dismisses the
            // dialog.
            dialog.dismiss();
        }
    }
}
