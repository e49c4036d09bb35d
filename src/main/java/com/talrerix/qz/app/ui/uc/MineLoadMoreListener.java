/*
 * Load-more handler for the Mine screen's refresh layout that loads nothing. It logs a debug line
 * and ends the load-more state at once, so the footer does not keep spinning.
 */
package com.talrerix.qz.app.ui.uc;

import android.support.annotation.NonNull;

import com.obbetia.nirvana.common.log.Logger;

class MineLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    final MineFragment fragment;

    MineLoadMoreListener(MineFragment frag) {
        fragment = frag;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        Logger.debug("onLoadMore");
        layout.finishLoadMore();
    }
}
