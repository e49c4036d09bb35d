/*
 * Click handler on each BaseViewHolder's item view. It logs the click with Tracker, then reports
 * the holder's current adapter position to the holder's listener.
 */
package com.obbetia.nirvana.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talrerix.qz.track.Tracker;

class RecyclerViewHolderClickListener implements View.OnClickListener {
    final BaseRecyclerAdapter.BaseViewHolder holder;

    RecyclerViewHolderClickListener(BaseRecyclerAdapter.BaseViewHolder baseViewHolder) {
        holder = baseViewHolder;
    }

    @Override
    public void onClick(View view) {
        Tracker.getInstance().addClickEvent(view);
        if (holder.itemClickListener != null) {
            int position = holder.getAdapterPosition();
            // NO_POSITION arrives when the holder no longer maps to an item, for example after a
            // removal; such clicks are dropped instead of reporting a wrong index.
            if (position != RecyclerView.NO_POSITION) {
                holder.itemClickListener.onItemClick(view, position);
            }
        }
    }
}
