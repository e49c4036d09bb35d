/*
 * Passes item clicks from BaseListAdapter's holders to the adapter's itemClickListener as it is at
 * click time, and does nothing when none is set.
 */
package com.obbetia.nirvana.base;

import android.view.View;

class ListAdapterClickForwarder implements BaseListAdapter.ListItemClickListener {
    final BaseListAdapter adapter;

    ListAdapterClickForwarder(BaseListAdapter baseListAdapter) {
        adapter = baseListAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(view, position);
        }
    }
}
