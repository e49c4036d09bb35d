/*
 * Offers four marital status choices in a list dialog and reports the tapped one through
 * SelectCallback. loadItems fills items with type ids 1 to 4. onCreate sets the layout, binds the
 * list view and calls setupList, which passes items with selectedId to the adapter and adds a
 * click listener, so items must already be filled by then.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 婚姻状况对话框
 */
public class MarriageDialog extends BaseDialog {
    @Bind(R.id.lv)
    ListView listView;

    SelectCallback callback;
    private List<MyItem> items;
    private int selectedId;

    public MarriageDialog(Context context, int selectedId, SelectCallback callback) {
        super(context, R.style.dialog_style);
        this.callback = callback;
        this.selectedId = selectedId;
    }

    @Override
    protected void setupList() {
        super.setupList();
        listView.setAdapter(new DialogAdapter(getContext(), items, selectedId));
        listView.setOnItemClickListener(new MarriageItemClickListener(this));
    }

    @Override
    protected void loadItems() {
        // Each call replaces items with a fresh list, so repeated calls do not duplicate entries.
        items = new ArrayList<MyItem>();
        items.add(new MyItem(1, "未婚"));
        items.add(new MyItem(2, "已婚"));
        items.add(new MyItem(3, "离异"));
        items.add(new MyItem(4, "丧偶"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lv);
        listView = (ListView) findViewById(R.id.lv);
        ButterKnife.bind(this);
        setupList();
    }

    /**
     * A tap on an item hands it to the callback and closes the dialog.
     */
    static class MarriageItemClickListener implements AdapterView.OnItemClickListener {
        private final MarriageDialog dialog;

        MarriageItemClickListener(MarriageDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position maps straight into items, since the adapter shows this same list. The name
            // and type id go to the callback when one is set.
            MyItem item = dialog.items.get(position);
            if (dialog.callback != null) {
                dialog.callback.onSelected(item.displayName, item.typeId);
            }
            dialog.dismiss();
        }
    }
}
