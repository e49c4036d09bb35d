/*
 * Records a dialog-show analytics event for the coupon list dialog, tagged with the shown item's
 * name. It uses the same dialog key as CouponDismissListener, so show and hide events pair up.
 */
package com.talrerix.qz.app.ui.home;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.data.net.entity.response.ShowInfoEntity;

class CouponShowListener implements DialogInterface.OnShowListener {
    final HomeFragment homeFragment;

    final ShowInfoEntity entity;

    CouponShowListener(HomeFragment homeFragment, ShowInfoEntity entity) {
        this.homeFragment = homeFragment;
        this.entity = entity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Tracker.getInstance().addDialogShowEvent("home_coupon_list_dialog", entity.getName());
    }
}
