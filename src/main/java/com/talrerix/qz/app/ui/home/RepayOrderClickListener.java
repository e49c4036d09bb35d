/*
 * Click handler for the repayment list. It looks up the tapped item in the fragment's
 * repaymentAdapter, records a repay-order click, and routes to the item's URL when it has one.
 */
package com.talrerix.qz.app.ui.home;

import android.net.Uri;
import android.view.View;

import com.talrerix.qz.lib.util.EmptyUtils;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.BaseListAdapter;
import com.obbetia.nirvana.data.net.entity.response.RepayOrderEntity;
import com.obbetia.nirvana.router.Router;

class RepayOrderClickListener implements BaseListAdapter.ListItemClickListener {
    final HomeFragment homeFragment;

    RepayOrderClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        // The position must index repaymentAdapter, and its items must be RepayOrderEntity, or
        // this cast throws.
        RepayOrderEntity entity = (RepayOrderEntity) homeFragment.repaymentAdapter.getItem(position);
        Tracker.getInstance().addClickEvent("home_repay_order", null);
        // An empty URL still records the click but skips navigation.
        if (EmptyUtils.isNotEmpty(entity.getUrl())){
            Router.getInstance().create(Uri.parse(entity.getUrl())).navigate(homeFragment.getContext());
        }
    }
}
