/*
 * Handles home banner taps by mapping the adapter position onto the fragment's banner items. It
 * records a click event named after the item, then passes the item to the fragment's ad handling.
 */
package com.talrerix.qz.app.ui.home;

import android.view.View;

import com.talrerix.qz.app.ui.home.adapter.BannerAdapter;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.common.CollectionUtils;
import com.obbetia.nirvana.data.net.entity.response.ShowInfoEntity;

import java.util.List;

class HomeBannerClickListener implements BannerAdapter.OnItemClickListener {

    final HomeFragment fragment;

    HomeBannerClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        List<ShowInfoEntity> list = fragment.bannerAdapter.getItems();
        if (!CollectionUtils.isEmpty(list)) {
            // the banner loops, so the position can exceed the list size
            ShowInfoEntity info = list.get(position % list.size());
            Tracker.getInstance().addClickEvent("home_banner_list", info.getName());
            fragment.handleAdClick(info);
        }
    }
}
