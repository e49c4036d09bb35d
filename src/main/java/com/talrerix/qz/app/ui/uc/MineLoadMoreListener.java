package com.talrerix.qz.app.ui.uc;

import android.support.annotation.NonNull;

import com.obbetia.nirvana.common.log.Logger;

/**
 * Loads nothing; it only logs and returns control to the layout.
 */
class MineLoadMoreListener implements com.scwang.smartrefresh.layout.b.b_2 {
    final MineFragment fragment;

    MineLoadMoreListener(MineFragment frag) {
        fragment = frag;
    }

    @Override
    public void a(@NonNull com.scwang.smartrefresh.layout.a.i layout) {
        Logger.debug("onLoadMore");
        layout.b();
    }
}
