/*
 * Shows three mortgage status choices in a bottom-anchored list dialog, highlights the one
 * matching selectedValue and reports a tap through MortgageStatusCallback. The constructor builds
 * the items. onCreate binds the list view and runs initView, which sizes and places the window and
 * attaches the inner adapter and click listener. The adapter and the listener both read the shared
 * items list.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 房贷状况
 */
public class MortgageStatusDialog extends Dialog {
    @Bind(R.id.lv)
    ListView listView;
    private List<StatusItem> items;
    private int selectedValue;
    MortgageStatusCallback callback;

    private void initView() {
        Window window = getWindow();
        // The window spans the full width at its content's height and sits at the bottom of the
        // screen; the empty BitmapDrawable takes the place of the theme's window background.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //去掉window的黑色背景
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new BitmapDrawable());

        listView.setAdapter(new StatusAdapter());
        listView.setOnItemClickListener(new MortgageItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lv);
        ButterKnife.bind(this);
        initView();
    }

    public MortgageStatusDialog(Context context, int selectedValue, MortgageStatusCallback callback) {
        super(context, R.style.dialog_style);
        this.selectedValue = selectedValue;
        this.callback = callback;
        items = new ArrayList<StatusItem>();
        String[] texts = {"无抵押", "房产抵押", "房产二次抵押"};
        // Values are 1-based positions: the first label gets 1 and the third gets 3, so a
        // selectedValue of 0 or above 3 highlights nothing.
        for (int i = 0; i < texts.length; i++) {
            StatusItem item = new StatusItem();
            item.value = i + 1;
            item.text = texts[i];
            items.add(item);
        }
    }

    private class StatusAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the position, not the item's value.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A new row is inflated only when no recycled view is offered. Its TextView is kept in
            // a ViewHolder tag, so reused rows skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_selector, parent, false);
                holder = new ViewHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            StatusItem item = (StatusItem) getItem(position);
            // Both branches set a color because a recycled row keeps the color of the item it last
            // showed; with selectedValue 2 only the second row turns colorH.
            if (selectedValue == item.value) {
                holder.textView.setTextColor(getContext().getResources().getColor(R.color.colorH));
            } else {
                holder.textView.setTextColor(getContext().getResources().getColor(R.color.colorA));
            }
            holder.textView.setText(item.text);

            return convertView;
        }
    }

    private class ViewHolder {
        TextView textView;
    }

    /**
     * value is what the callback reports and what selectedValue is compared with; text is the
     * label shown in the row.
     */
    class StatusItem {
        int value;
        String text;
    }

    public interface MortgageStatusCallback {
        void onStatusSelected(String status, int value);
    }

    /**
     * A tap on an item hands it to the callback and closes the dialog.
     */
    static class MortgageItemClickListener implements AdapterView.OnItemClickListener {
        private final MortgageStatusDialog dialog;

        MortgageItemClickListener(MortgageStatusDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // items is in adapter order, so position picks the tapped item. The callback gets its
            // label and value, and the dialog closes either way.
            StatusItem item = dialog.items.get(position);
            if (dialog.callback != null) {
                dialog.callback.onStatusSelected(item.text, item.value);
            }
            dialog.dismiss();
        }
    }
}
