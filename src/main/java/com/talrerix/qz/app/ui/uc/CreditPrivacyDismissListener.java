/*
 * Clears the fragment's policy dialog reference when the credit privacy agreement dialog is
 * dismissed, then logs a hidden event for that dialog.
 */
package com.talrerix.qz.app.ui.uc;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;

class CreditPrivacyDismissListener implements DialogInterface.OnDismissListener {
    final MineFragment fragment;

    CreditPrivacyDismissListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dropping the reference keeps the fragment from holding a dialog that is already gone.
        fragment.policyDialog = null;
        Tracker.getInstance().addDialogHiddenEvent("credit_privacy_agreement_dialog", null);
    }
}
