/*
 * Answers the layout's load-more gesture by logging it and ending the load-more state at once, so
 * no further page is fetched here.
 */
package com.talrerix.qz.app.ui.loan;

import android.support.annotation.NonNull;

import com.obbetia.nirvana.common.log.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {

    final NewLoanListFragment fragment;

    LoadMoreListener(NewLoanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Logger.info("onLoadMore");
        // Without this call the layout would keep showing its load-more indicator.
        refreshLayout.finishLoadMore();
    }
}
