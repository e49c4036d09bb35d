package com.obbetia.nirvana.base;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class PermissionDialogClickListener implements View.OnClickListener {
    final PermissionDialog dialog;

    PermissionDialogClickListener(PermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        // The dialog is dismissed before onConfirm runs, so the callback sees it already closed.
        // The listener is optional.
        dialog.dismiss();
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onConfirm();
        }
    }
}
