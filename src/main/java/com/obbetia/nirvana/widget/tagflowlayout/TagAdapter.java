/*
 * Base adapter over a list of items for TagFlowLayout. Subclasses only build each item's view,
 * while the count and item lookup come from the list and each position serves as its own id.
 */
package com.obbetia.nirvana.widget.tagflowlayout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> extends BaseAdapter {

    private List<T> data;

    public TagAdapter() {
        this.data = new ArrayList<>();
    }

    /**
     * Stores the given list itself and notifies observers, so a TagFlowLayout using this adapter
     * rebuilds all its tags.
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
