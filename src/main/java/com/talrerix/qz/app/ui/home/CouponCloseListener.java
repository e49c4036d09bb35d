/*
 * Records a click analytics event when the coupon list dialog is closed, tagged with the shown
 * item's name.
 */
package com.talrerix.qz.app.ui.home;

import com.talrerix.qz.app.ui.home.dialog.RedPackageDialog;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.data.net.entity.response.ShowInfoEntity;

/**
 * Passed to RedPackageDialog as its close callback; it only records the event and does not change
 * any fragment state.
 */
class CouponCloseListener implements RedPackageDialog.CloseCallback {
    final HomeFragment homeFragment;

    final ShowInfoEntity entity;

    CouponCloseListener(HomeFragment homeFragment, ShowInfoEntity entity) {
        this.homeFragment = homeFragment;
        this.entity = entity;
    }

    @Override
    public void onClose() {
        Tracker.getInstance().addClickEvent("home_coupon_list_close", entity.getName());
    }
}
