/*
 * Handles the yes/no answer from the privacy agreement dialog on behalf of the main activity. True
 * dismisses the dialog, starts the user-info load through the activity's presenter and then runs
 * the delayed initialization. False dismisses the dialog, posts a PrivacyRefusedEvent on the
 * default EventBus and finishes the activity.
 */
package com.talrerix.qz.app.ui.main;

import com.talrerix.qz.app.ui.main.dialog.PrivacyAgreementDialog;
import com.talrerix.qz.lib.util.Utils;
import com.obbetia.nirvana.base.event.PrivacyRefusedEvent;

import org.greenrobot.eventbus.EventBus;

class PrivacyDecisionCallback implements Utils.ResultCallback<Boolean> {

    final MainActivity activity;
    final PrivacyAgreementDialog dialog;

    PrivacyDecisionCallback(MainActivity activity, PrivacyAgreementDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(Boolean answer) {
        if (answer) {
            dialog.dismiss();
            activity.presenter.loadUserInfo();
            // Delayed initialization runs only after the user has agreed, and only after the
            // user-info load has been requested.
            activity.onDelayedInit();
        } else {
            dialog.dismiss();
            EventBus.getDefault().post(new PrivacyRefusedEvent());
            activity.finish();
        }
    }

}
