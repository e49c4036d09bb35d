/*
 * Lets the user pick a work status from a fixed list and reports the chosen label and type id to a
 * SelectCallback. Most choices report at once and close the dialog. The item with type 6 instead
 * reveals a text field, and the sure button then reports the typed text with type 6. setupViews
 * reads the list filled by loadItems, so loadItems must run first, and onCreate binds the views
 * before setupViews because it uses them.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;
import valbevex.jiea.utils.MToast;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class WorkStatusDialog extends BaseDialog {
    int selectedType;
    private List<MyItem> items;
    SelectCallback selectCallback;
    private int initialSelection;
    public WorkStatusDialog(Context context, int initialSelection, SelectCallback selectCallback) {
        super(context, R.style.dialog_style);
        // An initial selection of 6 is stored as -1 and other values are kept unchanged before
        // they reach the adapter.
        if (initialSelection == 6) {
            this.initialSelection = -1;
        } else {
            this.initialSelection = initialSelection;
        }
        this.selectCallback = selectCallback;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // A tap on the root layout closes the dialog without reporting a choice.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        itemListView.setAdapter(new DialogAdapter(getContext(),items,initialSelection));
        itemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyItem myItem = items.get(position);
                if (myItem.typeId == 6) {//其它
                    inputLayout.setVisibility(View.VISIBLE);
                    selectedType = myItem.typeId;

                } else {
                    // With no callback, the tap does nothing and the dialog stays open.
                    if (selectCallback != null) {
                        selectCallback.onSelected(myItem.displayName,myItem.typeId);
                        dismiss();
                    }
                }
            }
        });
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Bind(R.id.root_layout)
    LinearLayout rootLayout;
    @Bind(R.id.lv)
    ListView itemListView;
    @Bind(R.id.sure_tv)
    TextView sureTextView;
    @Bind(R.id.input_layout)
    LinearLayout inputLayout;
    @Bind(R.id.input_et)
    EditText inputEditText;

    @OnClick({R.id.sure_tv})
    public void onSureClick(View view) {
        switch (view.getId()) {
            case R.id.sure_tv:
                // Empty input only shows a toast and keeps the dialog open. Otherwise the text
                // goes out with selectedType, which is 6 after the other-item tap and 0 if that
                // item was never tapped.
                if (TextUtils.isEmpty(inputEditText.getText().toString())) {
                    MToast.showToast("请输入内容");
                } else {
                    if (selectCallback != null) {
                        selectCallback.onSelected(inputEditText.getText().toString(), selectedType);
                        dismiss();
                    }
                }
                break;
        }
    }


    @Override
    protected void loadItems() {
        // Item order sets the list positions used by the click listener; the type ids are not
        // consecutive, and 6 marks the free-text choice.
        items = new ArrayList<>();
        items.add(new MyItem(1, "上班族"));
        items.add(new MyItem(7, "个体商户或经营者"));
        items.add(new MyItem(203, "自由职业"));
        items.add(new MyItem(6, "其它(请说明)"));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_expend_lv);
        ButterKnife.bind(this);
        setupViews();
    }
}
