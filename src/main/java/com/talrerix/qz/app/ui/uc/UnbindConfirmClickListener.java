/*
 * Confirm button of BindAccountActivity's unbind dialog. It logs the view click and an
 * unbind_account_dialog_confirm event, then asks the presenter to unbind the account id captured
 * at construction.
 */
package com.talrerix.qz.app.ui.uc;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class UnbindConfirmClickListener implements View.OnClickListener {
    final BindAccountActivity activity;
    final String accountId;

    UnbindConfirmClickListener(BindAccountActivity activity, String id) {
        this.activity = activity;
        accountId = id;
    }

    @Override
    public void onClick(View view) {
        Tracker.getInstance().addClickEvent(view);
        Tracker.getInstance().addClickEvent("unbind_account_dialog_confirm", null);
        activity.presenter.unbindAccount(accountId);
    }
}
