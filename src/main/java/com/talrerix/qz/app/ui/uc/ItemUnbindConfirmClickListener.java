/*
 * Confirm button of BindAccountItemActivity's unbind dialog. It logs a click event for the view
 * and one named unbind_account_dialog_confirm. It then asks the activity's presenter to unbind,
 * passing the account type and union id captured when the listener was built.
 */
package com.talrerix.qz.app.ui.uc;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class ItemUnbindConfirmClickListener implements View.OnClickListener {
    final String unionId;
    final BindAccountItemActivity activity;
    final String thirdAccountType;

    ItemUnbindConfirmClickListener(BindAccountItemActivity activity,
                                   String accountTpe, String id) {
        this.activity = activity;
        thirdAccountType = accountTpe;
        unionId = id;
    }

    @Override
    public void onClick(View view) {
        Tracker.getInstance().addClickEvent(view);
        Tracker.getInstance().addClickEvent("unbind_account_dialog_confirm", null);
        activity.presenter.unbind(thirdAccountType, unionId);
    }
}
