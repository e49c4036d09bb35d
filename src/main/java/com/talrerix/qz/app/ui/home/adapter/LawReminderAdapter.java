/*
 * Shows one row per LawReminderEntity.InfoEntity. The base list adapter asks createItemViewHolder
 * for a holder, which inflates the info layout and looks up its three text views once, and bind
 * then fills them from the item at each position.
 */
package com.talrerix.qz.app.ui.home.adapter;

import valbevex.jiea.R;

import android.view.ViewGroup;
import android.widget.TextView;

import com.obbetia.nirvana.base.BaseListAdapter;
import com.obbetia.nirvana.data.net.entity.response.LawReminderEntity;

public class LawReminderAdapter extends BaseListAdapter<LawReminderEntity.InfoEntity> {
    @Override
    public ListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new LawReminderViewHolder(parent);
    }

    private static class LawReminderViewHolder extends ListViewHolder<LawReminderEntity.InfoEntity> {
        TextView contractNoView;
        TextView contractAmountView;
        TextView settleAmountView;

        LawReminderViewHolder(ViewGroup parent) {
            super(parent, R.layout.main_res_adapter_law_reminder_info);
            contractNoView = (TextView) itemView.findViewById(R.id.contract_no_tv);
            contractAmountView = (TextView) itemView.findViewById(R.id.contract_amount_tv);
            settleAmountView = (TextView) itemView.findViewById(R.id.settle_amount_tv);
        }

        @Override
        public void bind(LawReminderEntity.InfoEntity item, int position) {
            contractNoView.setText(item.getContractNo());
            // Both amounts get the 元 suffix by string concatenation, so the getter's value is
            // printed as it is, with no number formatting.
            contractAmountView.setText(item.getContractAmount() + "元");
            settleAmountView.setText(item.getSettleAmount() + "元");
        }
    }
}
