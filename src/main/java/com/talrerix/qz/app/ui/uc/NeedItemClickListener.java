/*
 * Carries one credit item entity captured at construction. A tap logs a click for the view, then
 * passes that same entity to the fragment's handleCreditItemClick.
 */
package com.talrerix.qz.app.ui.uc;

import android.view.View;

import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.data.net.entity.response.MyCreditData;

class NeedItemClickListener implements View.OnClickListener {
    final MineFragment fragment;
    final MyCreditData.CreditItemDataEntity entity;

    NeedItemClickListener(MineFragment fragment, MyCreditData.CreditItemDataEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        fragment.handleCreditItemClick(entity);
    }
}
