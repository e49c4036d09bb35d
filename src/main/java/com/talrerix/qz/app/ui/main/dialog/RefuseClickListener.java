/*
 * Handles clicks on the refuse button. It logs the view click and a named tracker event, then
 * passes false to the dialog's result callback when one is set. Dismissing the dialog is left to
 * that callback.
 */
package com.talrerix.qz.app.ui.main.dialog;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class RefuseClickListener implements View.OnClickListener {

    final PrivacyAgreementDialog dialog;

    RefuseClickListener(PrivacyAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        Tracker.getInstance().addClickEvent("credit_privacy_agreement_agree", null);
        if (dialog.resultCallback != null) {
            dialog.resultCallback.onResult(false);
        }
    }

}
