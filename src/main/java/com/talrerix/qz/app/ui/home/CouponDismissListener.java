/*
 * Records a dialog-hidden analytics event for the coupon list dialog, tagged with the shown item's
 * name, whenever the dialog is dismissed.
 */
package com.talrerix.qz.app.ui.home;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.data.net.entity.response.ShowInfoEntity;

class CouponDismissListener implements DialogInterface.OnDismissListener {
    final HomeFragment homeFragment;

    final ShowInfoEntity entity;

    CouponDismissListener(HomeFragment homeFragment, ShowInfoEntity entity) {
        this.homeFragment = homeFragment;
        this.entity = entity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Tracker.getInstance().addDialogHiddenEvent("home_coupon_list_dialog", entity.getName());
    }
}
