/*
 * Hides the floating ad whenever the home scroll view moves vertically.
 */
package com.talrerix.qz.app.ui.home;

import android.support.v4.widget.NestedScrollView;

class HomeScrollListener implements NestedScrollView.OnScrollChangeListener {
    final HomeFragment homeFragment;

    HomeScrollListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Horizontal-only changes leave scrollY equal to oldScrollY and do not hide the ad.
        if (scrollY != oldScrollY) {
            homeFragment.hideFloatAd();
        }
    }
}
