/*
 * Reports taps on a repayment button: it records the click with Tracker, then forwards the
 * holder's current adapter position to the holder's item click listener.
 */
package com.talrerix.qz.app.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talrerix.qz.track.Tracker;

class RepaymentClickListener implements View.OnClickListener {
    final RepaymentAdapter.RepayOrderViewHolder holder;

    RepaymentClickListener(RepaymentAdapter.RepayOrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Tracker.getInstance().addClickEvent(view);

        // This position counts the header row, so the first order arrives as 1.
        int pos = this.holder.getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        this.holder.itemClickListener.onItemClick(view, pos);
    }
}
