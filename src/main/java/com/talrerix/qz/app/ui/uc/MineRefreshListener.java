/*
 * Pull-to-refresh handler for MineFragment. With a login token, it asks the presenter to reload
 * both the user-center info and the credit data. Without a token, it ends the refresh immediately.
 */
package com.talrerix.qz.app.ui.uc;

import android.support.annotation.NonNull;

import com.obbetia.nirvana.base.manager.TokenManager;

class MineRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    final MineFragment fragment;

    MineRefreshListener(MineFragment frag) {
        fragment = frag;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        boolean logged = TokenManager.hasToken();
        if (logged) {
            fragment.presenter.loadUserCenterInfo();
            fragment.presenter.loadCreditData();
        } else {
            // Nothing to load when logged out, just end the refresh
            layout.finishRefresh();
        }
    }
}
