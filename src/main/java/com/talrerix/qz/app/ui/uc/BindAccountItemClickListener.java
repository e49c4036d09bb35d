/*
 * Handles a tap on a row of BindAccountItemActivity's list by passing that row's third-party
 * account type and unionid, read from its BindAccountItemEntity, to the activity's
 * showUnbindDialog.
 */
package com.talrerix.qz.app.ui.uc;

import android.view.View;

import com.obbetia.nirvana.base.BaseRecyclerAdapter;
import com.obbetia.nirvana.data.net.entity.response.BindAccountItemEntity;

class BindAccountItemClickListener implements BaseRecyclerAdapter.RecyclerItemClickListener {
    final BindAccountItemActivity activity;

    BindAccountItemClickListener(BindAccountItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        BindAccountItemEntity item = (BindAccountItemEntity) activity.adapter.getItem(position);
        activity.showUnbindDialog(item.getThirdAccountType(), item.getUnionid());
    }
}
