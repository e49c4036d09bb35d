/*
 * Forwards a click on a row's primary action to the adapter's change-card listener after logging
 * it; the clicked view's tag must hold the row's loan item.
 */
package com.talrerix.qz.app.ui.loan.adapter;

import android.view.View;

import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.data.net.entity.response.LoanListEntity;

class PrimaryActionClickListener implements View.OnClickListener {

    final LoanListAdapter adapter;

    PrimaryActionClickListener(LoanListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        // With no listener set, the click is only logged.
        if (adapter.changeCardListener != null) {
            LoanListEntity.LoanItemEntity entity = (LoanListEntity.LoanItemEntity) v.getTag();
            adapter.changeCardListener.onLoanItemClick(entity);
        }
    }
}
