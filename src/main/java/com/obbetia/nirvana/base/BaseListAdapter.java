/*
 * RecyclerView adapter over a list of items whose view holders are built by subclasses. Each
 * holder created here gets one shared internal listener, which forwards clicks to whatever
 * listener is set on the adapter when the click happens, so setOnItemClickListener works before or
 * after holders exist. Binding fetches the item by position and passes it to the holder's bind.
 */
package com.obbetia.nirvana.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.ListViewHolder> {
    ListItemClickListener itemClickListener;
    private List<T> items;
    /**
     * Keeps a reference back to this adapter, so the forwarder reads itemClickListener only when a
     * click arrives.
     */
    private ListItemClickListener internalClickListener = new ListAdapterClickForwarder(this);

    @NonNull
    @Override
    public final ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListViewHolder listViewHolder = createItemViewHolder(parent, viewType);
        // The method is final, so subclasses cannot skip attaching the forwarding listener.
        listViewHolder.setOnItemClickListener(internalClickListener);
        return listViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        Object o = getItem(position);
        holder.castItem(o);
        holder.bind(o, position);
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public Object getItem(int position) {
        // Throws if items is null or position is out of range; getItemCount returns 0 for a null
        // list, so RecyclerView does not ask in that case.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    public void setOnItemClickListener(ListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public abstract ListViewHolder createItemViewHolder(ViewGroup parent, int position);

    public static abstract class ListViewHolder<H> extends RecyclerView.ViewHolder {

        public ListItemClickListener itemClickListener;

        /**
         * Inflates without attaching to parent, because RecyclerView adds item views itself; the
         * click listener covers the whole item view.
         */
        public ListViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
            itemView.setOnClickListener(new ViewHolderClickListener(this));
        }

        public void setOnItemClickListener(ListItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @SuppressWarnings("unchecked")
        public H castItem(Object item) {
            return (H) item;
        }

        public abstract void bind(H item, int position);
    }

    public interface ListItemClickListener {
        void onItemClick(View view, int position);
    }
}
