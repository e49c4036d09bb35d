/*
 * Base for ListView-style adapters over a typed list: it keeps the list and context for
 * subclasses, which supply getView, and reports zero rows when the list is null.
 */
package valbevex.jiea.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseParentAdapter<T> extends BaseAdapter {

    protected List<T> items;
    protected Context context;

    public BaseParentAdapter(Context context, List<T> data) {
        this.items = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // No bounds or null check here; ListView only asks for positions below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay tied to an item when the list changes.
        return position;
    }
}
