package com.talrerix.qz.app.ui.loan;

import android.support.annotation.NonNull;

import com.obbetia.nirvana.common.log.Logger;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.b.b_2;

class LoadMoreListener implements b_2 {

    final NewLoanListFragment fragment;

    LoadMoreListener(NewLoanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull i refreshLayout) {
        Logger.info("onLoadMore");
        // Loads nothing itself: it logs the request and makes one call back on the layout.
        refreshLayout.b();
    }
}
