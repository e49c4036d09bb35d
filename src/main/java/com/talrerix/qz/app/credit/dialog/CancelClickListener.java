/*
 * Handles the refuse button of the privacy agreement dialog. It records two click events,
 * dismisses the dialog, then reports result code 0 to the dialog's listener if one is set.
 */
package com.talrerix.qz.app.credit.dialog;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class CancelClickListener implements View.OnClickListener {

    final PrivacyAgreementDialog dialog;

    CancelClickListener(PrivacyAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        Tracker.getInstance().addClickEvent("credit_privacy_agreement_refuse", null);
        dialog.dismiss();

        if (dialog.listener != null) {
            dialog.listener.onFinish(0);
        }
    }
}
