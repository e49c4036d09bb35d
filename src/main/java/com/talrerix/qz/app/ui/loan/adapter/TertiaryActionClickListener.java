/*
 * Forwards a click on a row's tertiary action to the adapter's bottom listener after logging it;
 * the clicked view's tag must hold the row's loan item.
 */
package com.talrerix.qz.app.ui.loan.adapter;

import android.view.View;

import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.data.net.entity.response.LoanListEntity;

class TertiaryActionClickListener implements View.OnClickListener {

    final LoanListAdapter adapter;

    TertiaryActionClickListener(LoanListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        // With no listener set, the click is only logged.
        if (adapter.bottomListener != null) {
            LoanListEntity.LoanItemEntity entity = (LoanListEntity.LoanItemEntity) v.getTag();
            adapter.bottomListener.onLoanItemClick(entity);
        }
    }
}
