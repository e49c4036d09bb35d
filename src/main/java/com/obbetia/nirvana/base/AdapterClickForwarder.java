/*
 * Relays item clicks from view holders to the listener currently set on the adapter, reading the
 * adapter's field at click time, so it can be set or changed at any point.
 */
package com.obbetia.nirvana.base;

import android.view.View;

class AdapterClickForwarder implements BaseRecyclerAdapter.RecyclerItemClickListener {
    final BaseRecyclerAdapter adapter;

    AdapterClickForwarder(BaseRecyclerAdapter baseRecyclerAdapter) {
        adapter = baseRecyclerAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(view, position);
        }
    }
}
