/*
 * Shows key-value pairs in a ListView as two row kinds: an entry whose key is "section" becomes a
 * heading showing its value, and any other entry becomes a row with the key on the left and the
 * value on the right. getItemViewType picks the kind, getView inflates the matching layout once
 * and keeps its text views in a holder set as the view's tag, and later reuses read that tag to
 * decide how to fill the row.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;
import valbevex.jiea.model.KeyValueBean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class BasicInfoAdapter extends BaseAdapter {
    private class DataHolder {
        TextView key;
        TextView value;
    }
    
    private class SectionHolder {
        TextView title;
    }

    private Context context;
    private List<KeyValueBean<String, String>> items;

    public BasicInfoAdapter(Context context, List<KeyValueBean<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let ListView recycle heading rows and data rows separately, so a reused view
        // always has the layout of the row being bound.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {       
        // equals is called on the key, so a null key throws here; 0 means heading, 1 data row,
        // both below getViewTypeCount.
        return items.get(position).getKey().equals("section") ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holders are made only for fresh views; a recycled view already carries its holder as
        // tag.
        if (convertView == null) {
            if (getItemViewType(position) == 0) {
                SectionHolder sectionHolder = new SectionHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_basic_section_info, parent, false);
                sectionHolder.title = (TextView) convertView.findViewById(R.id.left_tv);
                convertView.setTag(sectionHolder);
            } else {
                DataHolder dataHolder = new DataHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_basic_data_info, parent, false);
                dataHolder.key = (TextView) convertView.findViewById(R.id.left_tv);
                dataHolder.value = (TextView) convertView.findViewById(R.id.right_tv);
                convertView.setTag(dataHolder);
            }
        }

        KeyValueBean<String, String> bean = (KeyValueBean<String, String>) getItem(position);
        // The tag's class, not the view type, picks the branch; the two agree because ListView
        // only reuses a view of the same type.
        if (convertView.getTag() instanceof SectionHolder) {
            SectionHolder sectionHolder = (SectionHolder) convertView.getTag();
            // A heading shows the value; its key serves only as the marker.
            sectionHolder.title.setText(bean.getValue());
        } else {
            DataHolder dataHolder = (DataHolder) convertView.getTag();
            dataHolder.key.setText(bean.getKey());
            dataHolder.value.setText(bean.getValue());
        }
        return convertView;
    }
}
