/*
 * Handles the confirm button of the coupon list dialog. It records a link-click event with the
 * item's name, then hands the entity to the home fragment's ad-click handling.
 */
package com.talrerix.qz.app.ui.home;

import com.talrerix.qz.app.ui.home.dialog.RedPackageDialog;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.data.net.entity.response.ShowInfoEntity;

class CouponLinkClickListener implements RedPackageDialog.ConfirmCallback {
    final HomeFragment homeFragment;

    final ShowInfoEntity entity;

    CouponLinkClickListener(HomeFragment homeFragment, ShowInfoEntity entity) {
        this.homeFragment = homeFragment;
        this.entity = entity;
    }

    @Override
    public void onConfirm() {
        // The click is logged first, so it is recorded before handleAdClick runs.
        Tracker.getInstance().addClickEvent("home_coupon_list_link", entity.getName());
        homeFragment.handleAdClick(entity);
    }
}
