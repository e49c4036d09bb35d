/*
 * A dialog that lists seven relationship kinds, each with a numeric type id. Tapping any kind
 * except 7 sends its name and id to the callback and closes the dialog. Tapping 7 shows an input
 * row instead, and the sure button then sends the typed text together with the stored type.
 * onCreate sets the layout, binds the views and then calls setupViews, which builds the list
 * adapter from items; loadItems must therefore have filled items before that point.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.utils.SubmitControl;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class RelationshipDialog extends BaseDialog {
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.sure_tv)
    TextView sureTv;
    @Bind(R.id.input_et)
    EditText inputEt;
    @Bind(R.id.input_layout)
    LinearLayout inputLayout;
    private List<MyItem> items;
    /**
     * Set by an item tap, and 0 until the first tap. onButtonClick sends it with the typed text.
     */
    int selectedType;
    SelectCallback callback;
    private int type;

    public RelationshipDialog(Context context, int type, SelectCallback callback) {
        super(context, R.style.dialog_style);
        this.callback = callback;
        // Type 7 ("other") starts without a preselected entry
        if (type == 7) {
            this.type = -1;
        } else {
            this.type = type;
        }

    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // The adapter receives the type after 7 has been mapped to -1.
        lv.setAdapter(new DialogAdapter(getContext(), items, type));
        lv.setOnItemClickListener(new RelationshipItemClickListener(this));
        inputEt.addTextChangedListener(new RelationshipInputWatcher(this));
    }

    @OnClick
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.sure_tv:
                // With empty input only the toast appears. The dialog also stays open when no
                // callback was given.
                if (TextUtils.isEmpty(inputEt.getText().toString())) {
                    MToast.showToast("请输入内容");
                } else {
                    if (callback != null) {
                        callback.onSelected(inputEt.getText().toString(), selectedType);
                        dismiss();
                    }
                }
                break;
        }
    }

    @Override
    protected void loadItems() {
        // The list order fixes each position's id: position 0 is id 8 and position 6 is id 7, and
        // the ids are not contiguous.
        items = new ArrayList<>();
        items.add(new MyItem(8, "父母"));
        items.add(new MyItem(3, "配偶"));
        items.add(new MyItem(4, "子女"));
        items.add(new MyItem(9, "同事"));
        items.add(new MyItem(10, "同学"));
        items.add(new MyItem(11, "朋友"));
        items.add(new MyItem(7, "其他"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lv);
        ButterKnife.bind(this);
        setupViews();
    }

    /**
     * "Other" (7) asks for the relationship in words; any other item goes to the callback and
     * closes the dialog.
     */
    static class RelationshipItemClickListener implements AdapterView.OnItemClickListener {
        private final RelationshipDialog dialog;

        RelationshipItemClickListener(RelationshipDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes items directly, so the adapter must show the entries in the
            // same order as items.
            MyItem item = dialog.items.get(position);
            dialog.selectedType = item.typeId;
            if (item.typeId == 7) {
                dialog.inputLayout.setVisibility(View.VISIBLE);
            } else if (dialog.callback != null) {
                dialog.callback.onSelected(item.displayName, item.typeId);
                dialog.dismiss();
            }
        }
    }

    /**
     * The sure button is usable once something is typed.
     */
    static class RelationshipInputWatcher extends SubmitControl.BasicWatcher {
        private final RelationshipDialog dialog;

        RelationshipInputWatcher(RelationshipDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checked after every edit, so deleting the text back to empty turns the button off
            // again.
            dialog.sureTv.setEnabled(s.length() > 0);
        }
    }
}
