package com.talrerix.qz.app.ui.home;

import android.support.annotation.NonNull;

import com.obbetia.nirvana.common.log.Logger;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.b.b_2;

class LoadMoreListener implements b_2 {
    final HomeFragment homeFragment;

    LoadMoreListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * Load-more only logs here and requests no data.
     */
    @Override
    public void a(@NonNull i refreshLayout) {
        Logger.debug(new Object[]{"onLoadMore"});
        refreshLayout.b();
    }
}
