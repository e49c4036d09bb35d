package com.talrerix.qz.app.ui.home;

import android.support.annotation.NonNull;

import com.obbetia.nirvana.base.manager.TokenManager;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.b.d_2;

class HomeRefreshListener implements d_2 {
    final HomeFragment homeFragment;

    HomeRefreshListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * Pull-to-refresh handler.
     */
    @Override
    public void b(@NonNull i refreshLayout) {
        // User info loads only with a token; home data and show info always reload.
        if (TokenManager.hasToken()) {
            homeFragment.presenter.loadUserInfo();
        }
        homeFragment.presenter.loadHomeData(false);
        // Passes the counts that DownloadedPopupListener increments.
        homeFragment.presenter.loadShowInfo(homeFragment.itemShowCounts);
    }
}
