/*
 * Lets the user pick one of three car-ownership states from a list; selectedType is passed to the
 * list's adapter. onCreate binds the list and then calls setupWindow. setupWindow attaches an
 * adapter over items and a click listener that reports the chosen name and id to the callback and
 * closes the dialog.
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

public class CarStatusDialog extends BaseDialog{

    @Bind(R.id.lv)
    ListView listView;

    private List<MyItem> items;

    SelectCallback selectCallback;
    private int selectedType;

    public CarStatusDialog(Context context, int selectedType, SelectCallback selectCallback){
        super(context, R.style.dialog_style);
        this.selectCallback = selectCallback;
        this.selectedType = selectedType;
    }

    @Override
    protected void setupWindow() {
        super.setupWindow();
        // Needs listView from ButterKnife.bind and items from loadItems to be non-null; otherwise
        // this line throws.
        listView.setAdapter(new DialogAdapter(getContext(), items, selectedType));
        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    @Override
    protected void loadItems() {
        // A fixed list with typeIds 1 to 3 in display order, so list position 0 gives typeId 1.
        items = new ArrayList<MyItem>();
        items.add(new MyItem(1, "无车"));
        items.add(new MyItem(2, "有车无贷"));
        items.add(new MyItem(3, "有车有贷"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lv);
        // Binding must come before setupWindow, which reads listView.
        ButterKnife.bind(this);
        setupWindow();
    }

    /**
     * A tap on an item hands it to the callback and closes the dialog.
     */
    static class ItemClickListener implements AdapterView.OnItemClickListener {
        private final CarStatusDialog dialog;

        ItemClickListener(CarStatusDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes items directly because the adapter was built over the same list;
            // tapping the third row passes the third label and typeId 3. The dialog closes even
            // when no callback is set.
            MyItem item = dialog.items.get(position);
            if (dialog.selectCallback != null) {
                dialog.selectCallback.onSelected(item.displayName, item.typeId);
            }
            dialog.dismiss();
        }
    }
}
