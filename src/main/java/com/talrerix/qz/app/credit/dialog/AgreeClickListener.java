/*
 * Handles the agree button of the privacy agreement dialog. It records two click events, dismisses
 * the dialog, then reports result code 1 to the dialog's listener if one is set.
 */
package com.talrerix.qz.app.credit.dialog;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class AgreeClickListener implements View.OnClickListener {

    final PrivacyAgreementDialog dialog;

    AgreeClickListener(PrivacyAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        Tracker.getInstance().addClickEvent("credit_privacy_agreement_agree", null);
        dialog.dismiss();

        if (dialog.listener != null) {
            dialog.listener.onFinish(1);
        }
    }
}
