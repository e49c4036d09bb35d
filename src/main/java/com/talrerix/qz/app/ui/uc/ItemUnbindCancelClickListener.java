/*
 * On the cancel button of BindAccountItemActivity's unbind dialog, logs two click events: one for
 * the tapped view and one named unbind_account_dialog_cancel. It takes no other action itself.
 */
package com.talrerix.qz.app.ui.uc;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class ItemUnbindCancelClickListener implements View.OnClickListener {
    final BindAccountItemActivity activity;

    ItemUnbindCancelClickListener(BindAccountItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Tracker.getInstance().addClickEvent(view);
        Tracker.getInstance().addClickEvent("unbind_account_dialog_cancel", null);
    }
}
