/*
 * Generic RecyclerView adapter that keeps a mutable item list and lets subclasses create typed
 * view holders. A click goes from the item view's listener to the holder's listener, then to an
 * internal forwarder, which calls the adapter's current listener if one is set. The list-changing
 * methods call no notify method, so callers must notify RecyclerView themselves.
 */
package com.obbetia.nirvana.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obbetia.nirvana.common.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, V extends BaseRecyclerAdapter.BaseViewHolder> extends RecyclerView.Adapter {
    RecyclerItemClickListener itemClickListener;
    private List<T> items;
    private RecyclerItemClickListener internalClickListener = new AdapterClickForwarder(this);

    public BaseRecyclerAdapter(List<T> list) {
        // Keeps the given list reference, so later outside changes to that list show up in the
        // adapter.
        items = list;
    }

    public abstract V createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return CollectionUtils.size(items);
    }

    @NonNull
    @Override
    public final V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        V viewHolder = createItemViewHolder(parent, viewType);
        viewHolder.setOnItemClickListener(internalClickListener);
        return viewHolder;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public T getItem(int index) {
        return items.get(index);
    }

    public void setOnItemClickListener(RecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void add(T item) {
        // A null list is replaced by a new ArrayList, so add works on an adapter built with null.
        if (null == items) {
            items = new ArrayList<>();
        }
        items.add(item);
    }

    public void addFirst(T item) {
        if (null == items) {
            items = new ArrayList<>();
        }
        items.add(0, item);
    }

    public void addAll(List<? extends T> list) {
        // Returns before creating a list when CollectionUtils reports the input empty, so items
        // stays as it was.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        if (null == items) {
            items = new ArrayList<>();
        }
        items.addAll(list);
    }

    public void clear() {
        // Swaps in a fresh list instead of clearing the current one, so a list the caller passed
        // in keeps its contents.
        setItems(new ArrayList<T>());
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        RecyclerItemClickListener itemClickListener;

        public BaseViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new RecyclerViewHolderClickListener(this));
        }

        public void setOnItemClickListener(RecyclerItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
    }

    public interface RecyclerItemClickListener {
        void onItemClick(View view, int position);
    }
}
