/*
 * Handles taps on rows of the home loan product list. It looks up the tapped channel by position
 * in the fragment's otherProductAdapter, records a click under home_supermarket_list with the
 * channel name, and routes to the channel's platform URL.
 */
package com.talrerix.qz.app.ui.home;

import android.net.Uri;
import android.view.View;

import com.talrerix.qz.lib.util.EmptyUtils;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.BaseListAdapter;
import com.obbetia.nirvana.data.net.entity.response.LoanProductResponse;
import com.obbetia.nirvana.router.Router;

class ChannelClickListener implements BaseListAdapter.ListItemClickListener {

    final HomeFragment fragment;

    ChannelClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        LoanProductResponse.BorrowingChannelEntity item = fragment.otherProductAdapter.getItems().get(position);
        Tracker.getInstance().addClickEvent("home_supermarket_list", item.getChannelName());
        // A channel with an empty platform URL still gets its click tracked, but the tap goes
        // nowhere.
        if (EmptyUtils.isNotEmpty(item.getPlatUrl())) {
            Router.getInstance().create(Uri.parse(item.getPlatUrl())).navigate(fragment.getContext());
        }
    }
}
