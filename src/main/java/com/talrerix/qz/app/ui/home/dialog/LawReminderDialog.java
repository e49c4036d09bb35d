/*
 * Shows a reminder built from a LawReminderEntity: a title, two totals suffixed with the yuan
 * sign, and a vertical list of the entity's info items drawn by LawReminderAdapter with
 * line-coloured dividers. The confirm button is the only click target set here;
 * LawConfirmClickListener tracks that tap and dismisses.
 */
package com.talrerix.qz.app.ui.home.dialog;

import valbevex.jiea.R;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talrerix.qz.app.ui.home.adapter.LawReminderAdapter;
import com.obbetia.nirvana.base.BaseDialog;
import com.obbetia.nirvana.base.BaseListAdapter;
import com.obbetia.nirvana.data.net.entity.response.LawReminderEntity;
import com.obbetia.nirvana.widget.DividerSkipLastItemDecoration;

public class LawReminderDialog extends BaseDialog {
    private LawReminderEntity info;

    public LawReminderDialog(@NonNull Activity activity, LawReminderEntity info) {
        super(activity);
        this.info = info;
    }

    @Override
    protected void initViews() {
        super.initViews();

        ((TextView) findViewById(R.id.title_tv)).setText(info.getTitle());
        ((TextView) findViewById(R.id.total_contract_amount_tv)).setText(info.getTotalContractAmount() + "元");
        ((TextView) findViewById(R.id.total_settle_amount_tv)).setText(info.getTotalSettleAmount() + "元");
        RecyclerView infoRv = findViewById(R.id.info_rv);
        infoRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        //分割线
        Drawable drawable = DividerSkipLastItemDecoration.createSolidDrawable(
                getContext().getResources().getColor(R.color.line_color), null, 1);
        // Adds the divider drawable, built in the line colour, between the list's rows.
        infoRv.addItemDecoration(new DividerSkipLastItemDecoration(
                getContext(), RecyclerView.VERTICAL, drawable));
        // With nested scrolling off, the list does not dispatch nested scroll events to a
        // scrolling parent.
        infoRv.setNestedScrollingEnabled(false);
        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size, so it can skip relaying itself out.
        infoRv.setHasFixedSize(true);
        BaseListAdapter<LawReminderEntity.InfoEntity> adapter = new LawReminderAdapter();
        // The items are set before the adapter is attached, so the first layout already has the
        // full list.
        adapter.setItems(info.getInfo());
        infoRv.setAdapter(adapter);
        findViewById(R.id.confirm_tv).setOnClickListener(new LawConfirmClickListener(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.main_res_dialog_law_reminder;
    }
}
