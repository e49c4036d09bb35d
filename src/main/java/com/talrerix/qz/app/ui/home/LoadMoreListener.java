/*
 * Load-more handler for the home refresh layout. It logs the request and immediately ends the
 * loading indicator without fetching anything.
 */
package com.talrerix.qz.app.ui.home;

import android.support.annotation.NonNull;

import com.obbetia.nirvana.common.log.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {
    final HomeFragment homeFragment;

    LoadMoreListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Logger.debug(new Object[]{"onLoadMore"});
        // Finishing right away keeps the footer from staying in its loading state.
        refreshLayout.finishLoadMore();
    }
}
