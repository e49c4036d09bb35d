package com.obbetia.nirvana.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talrerix.qz.track.Tracker;

/**
 * The click is tracked before anything else, even when no item listener is set.
 */
class ViewHolderClickListener implements View.OnClickListener {
    final BaseListAdapter.ListViewHolder holder;

    ViewHolderClickListener(BaseListAdapter.ListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        if (holder.itemClickListener != null) {
            int position = holder.getAdapterPosition();
            // NO_POSITION means the holder has no adapter position, for example after removal, so
            // the click is dropped.
            if (position != RecyclerView.NO_POSITION) {
                holder.itemClickListener.onItemClick(v, position);
            }
        }
    }
}
