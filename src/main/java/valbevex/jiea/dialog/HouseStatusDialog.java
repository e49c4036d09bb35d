/*
 * Offers three house status choices in a list dialog and reports the tapped one's name and type id
 * through SelectCallback. The constructor does not fill the list; loadItems does. setupList hands
 * that list with selectedId to the adapter and attaches the click listener, so loadItems must have
 * run before onCreate calls setupList.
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
 * 房产状况
 */
public class HouseStatusDialog extends BaseDialog {
    @Bind(R.id.lv)
    ListView listView;
    private List<MyItem> items;
    private int selectedId;
    SelectCallback callback;

    public HouseStatusDialog(Context context, int selectedId, SelectCallback callback) {
        super(context,R.style.dialog_style);
        this.selectedId = selectedId;
        this.callback = callback;
    }

    @Override
    protected void setupList() {
        super.setupList();
        listView.setAdapter(new DialogAdapter(getContext(), items, selectedId));
        listView.setOnItemClickListener(new HouseStatusItemClickListener(this));
    }

    @Override
    protected void loadItems() {
        // Each call replaces the list with a fresh one holding type ids 1 to 3, so repeated calls
        // add no duplicates.
        items = new ArrayList<MyItem>();
        items.add(new MyItem(1, "无房"));
        items.add(new MyItem(2, "有房无贷"));
        items.add(new MyItem(3, "有房有贷"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lv);
        ButterKnife.bind(this);
        setupList();
    }

    /**
     * A tap on an item hands it to the callback and closes the dialog.
     */
    static class HouseStatusItemClickListener implements AdapterView.OnItemClickListener {
        private final HouseStatusDialog dialog;

        HouseStatusItemClickListener(HouseStatusDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position indexes items directly because the adapter was given this same list. The
            // dialog closes whether or not a callback is set.
            MyItem item = dialog.items.get(position);
            if (dialog.callback != null) {
                dialog.callback.onSelected(item.displayName, item.typeId);
            }
            dialog.dismiss();
        }
    }
}
