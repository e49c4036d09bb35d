/*
 * Logs a show event for the credit privacy agreement dialog each time it appears, using the same
 * dialog id as the dismiss listener so show and hidden events pair up.
 */
package com.talrerix.qz.app.ui.uc;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;

class CreditPrivacyShowListener implements DialogInterface.OnShowListener {

    final MineFragment fragment;

    CreditPrivacyShowListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Tracker.getInstance().addDialogShowEvent("credit_privacy_agreement_dialog", null);
    }
}
