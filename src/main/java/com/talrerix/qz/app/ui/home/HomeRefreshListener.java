/*
 * Pull-to-refresh handler for the home screen that reloads data through the fragment's presenter.
 */
package com.talrerix.qz.app.ui.home;

import android.support.annotation.NonNull;

import com.obbetia.nirvana.base.manager.TokenManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class HomeRefreshListener implements OnRefreshListener {
    final HomeFragment homeFragment;

    HomeRefreshListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // User info is requested only when a token exists; home data and show info load either
        // way.
        if (TokenManager.hasToken()) {
            homeFragment.presenter.loadUserInfo();
        }
        homeFragment.presenter.loadHomeData(false);
        // Passes the shared per-item show counts that DownloadedPopupListener increments.
        homeFragment.presenter.loadShowInfo(homeFragment.itemShowCounts);
    }
}
