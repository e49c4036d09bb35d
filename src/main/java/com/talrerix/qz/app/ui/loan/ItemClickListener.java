/*
 * Routes a tap by what the adapter holds at that position. A loan item logs its id and state, then
 * opens its URL through the router if it has one and is marked clickable. A show-info item is
 * passed to the fragment's banner handler.
 */
package com.talrerix.qz.app.ui.loan;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.BaseRecyclerAdapter;
import com.obbetia.nirvana.base.constant.EnableEnum;
import com.obbetia.nirvana.data.net.entity.response.LoanListEntity;
import com.obbetia.nirvana.data.net.entity.response.ShowInfoEntity;
import com.obbetia.nirvana.router.Router;

class ItemClickListener implements BaseRecyclerAdapter.RecyclerItemClickListener {

    final LoanListSubFragment fragment;

    ItemClickListener(LoanListSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Object item = fragment.adapter.getItem(position);
        // Items of any other type are ignored, so tapping them does nothing.
        if (item instanceof LoanListEntity.LoanItemEntity) {
            LoanListEntity.LoanItemEntity entity = (LoanListEntity.LoanItemEntity) item;
            Tracker.getInstance().addClickEvent("loan_list", entity.getLoanId() + "," + entity.getState());
            // Clickable is compared as a boxed Integer with equals, so a null clickable value
            // counts as not clickable instead of throwing.
            if (!TextUtils.isEmpty(entity.getUrl()) && Integer.valueOf(EnableEnum.YES.getStatus()).equals(entity.getClickable()))
                Router.getInstance().create(Uri.parse(entity.getUrl())).navigate(fragment.getActivity());
        } else if (item instanceof ShowInfoEntity) {
            fragment.onBannerClick((ShowInfoEntity) item);
        }
    }
}
