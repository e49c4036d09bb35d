/*
 * Offers four education levels in a list dialog and reports the tapped one through SelectCallback.
 * The constructor builds the items with type ids 1 to 4. onCreate sets the layout, binds the list
 * view and calls setupList, which attaches an adapter over items with selectedId and a click
 * listener.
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

public class EducationDialog extends BaseDialog {
    @Bind(R.id.lv)
    ListView listView;
    private List<MyItem> items;
    private int selectedId;
    SelectCallback callback;

    public EducationDialog(Context context, int selectedId, SelectCallback callback) {
        super(context, R.style.dialog_style);
        this.callback = callback;
        this.selectedId = selectedId;

        // The items are built in the constructor, which runs before onCreate, so setupList finds
        // them filled.
        items = new ArrayList<MyItem>();
        items.add(new MyItem(1, "研究生或以上"));
        items.add(new MyItem(2, "本科"));
        items.add(new MyItem(3, "大专"));
        items.add(new MyItem(4, "高中或以下"));
    }

    @Override
    protected void setupList() {
        super.setupList();
        listView.setAdapter(new DialogAdapter(getContext(), items, selectedId));
        listView.setOnItemClickListener(new EducationItemClickListener(this));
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
    static class EducationItemClickListener implements AdapterView.OnItemClickListener {
        private final EducationDialog dialog;

        EducationItemClickListener(EducationDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter shows this same items list, so a row's position indexes it directly. The
            // callback gets the name and type id, and the dialog closes even when no callback was
            // given.
            MyItem item = dialog.items.get(position);
            if (dialog.callback != null) {
                dialog.callback.onSelected(item.displayName, item.typeId);
            }
            dialog.dismiss();
        }
    }
}
