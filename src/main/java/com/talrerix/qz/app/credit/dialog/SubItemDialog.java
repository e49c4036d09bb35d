/*
 * Lists credit sub-items in a vertical RecyclerView with dividers drawn in line_color. The
 * constructor's list becomes an adapter only when initViews runs. Clicks reach the listener
 * through SubItemClickListener, which reads the field at click time, so setListener may be called
 * before or after the views are built.
 */
package com.talrerix.qz.app.credit.dialog;

import valbevex.jiea.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talrerix.qz.app.credit.adapter.CreditSubItemAdapter;
import com.obbetia.nirvana.base.BaseDialog;
import com.obbetia.nirvana.data.net.entity.response.MyCreditData;
import com.obbetia.nirvana.widget.DividerItemDecoration;

import java.util.List;

public class SubItemDialog extends BaseDialog {
    List<MyCreditData.CreditSubItemDataEntity> items;
    /**
     * Package-private, like adapter, so that SubItemClickListener can read it directly. While it
     * is null, row clicks are ignored.
     */
    OnSubItemClickListener listener;

    public SubItemDialog(@NonNull Context context, List<MyCreditData.CreditSubItemDataEntity> items) {
        super(context);
        this.items = items;
    }

    public interface OnSubItemClickListener {
        void onItemClick(MyCreditData.CreditSubItemDataEntity entity);
    }

    CreditSubItemAdapter adapter;
    private RecyclerView recyclerView;

    public void setListener(OnSubItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initViews() {
        super.initViews();
        recyclerView = findViewById(R.id.sub_item_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        //设置分割线
        Drawable divider = DividerItemDecoration.createSolidDrawable(getContext().getResources().getColor(R.color.line_color), null,
                1);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1, divider);
        recyclerView.addItemDecoration(decoration);

        // The adapter is assigned before the click listener is registered, so SubItemClickListener
        // always finds it set when a click arrives.
        adapter = new CreditSubItemAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SubItemClickListener(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.credit_res_dialog_credit_sub_item_list;
    }

}
