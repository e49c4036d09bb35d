package com.talrerix.qz.app.ui.uc;

import android.support.annotation.NonNull;

import com.obbetia.nirvana.base.manager.TokenManager;

class MineRefreshListener implements com.scwang.smartrefresh.layout.b.d_2 {
    final MineFragment fragment;

    MineRefreshListener(MineFragment frag) {
        fragment = frag;
    }

    @Override
    public void b(@NonNull com.scwang.smartrefresh.layout.a.i layout) {
        // Both loads start together; neither waits for the other.
        boolean logged = TokenManager.hasToken();
        if (logged) {
            fragment.presenter.loadUserCenterInfo();
            fragment.presenter.loadCreditData();
        } else {
            // Nothing to load when logged out, just end the refresh
            layout.e();
        }
    }
}
