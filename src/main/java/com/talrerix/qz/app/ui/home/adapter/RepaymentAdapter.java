/*
 * Lays out repayment orders between two extra rows. The adapter reports two more items than the
 * base list holds, gives the first and last positions the header type, and shifts the rest by one
 * onto the order list. createItemViewHolder picks a holder from the view type, and the width of an
 * order card depends on whether there is one order or several. Only the repayment button on each
 * card is clickable, through RepaymentClickListener.
 */
package com.talrerix.qz.app.ui.home.adapter;

import valbevex.jiea.R;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbetia.nirvana.common.DensityUtils;
import com.obbetia.nirvana.base.BaseListAdapter;
import com.obbetia.nirvana.common.CollectionUtils;
import com.obbetia.nirvana.data.net.entity.response.RepayOrderEntity;

public class RepaymentAdapter extends BaseListAdapter<RepayOrderEntity> {
    private final int typeHeader = 0;
    private final int typeCompact = 1;
    private final int typeRegular = 2;

    @Override
    public ListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (typeHeader == viewType) {
            return new HeaderViewHolder(parent);
        } else if (typeCompact == viewType) {
            return new RepayOrderViewHolder(parent, DensityUtils.dp2px(parent.getContext(), 343.0F));
        } else {
            return new RepayOrderViewHolder(parent, DensityUtils.dp2px(parent.getContext(), 313.0F));
        }
    }

    // One extra item before and after the orders
    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // An empty list shows nothing, not even the header and footer rows.
        if (count == 0) {
            return 0;
        }
        return count + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return typeHeader;
        } else if (position == getItemCount() - 1) {
            return typeHeader;
        } else {
            // Every order row shares one type, chosen by the list size rather than the position: a
            // lone order gets the 343dp card, several orders get the 313dp card.
            return CollectionUtils.size(getItems()) == 1 ? typeCompact : typeRegular;
        }
    }

    @Override
    public Object getItem(int position) {
        if (position == 0) {
            // The extra rows return marker strings instead of orders; order rows map back by one,
            // so position 1 returns getItems().get(0).
            return "header";
        } else if (position == getItemCount() - 1) {
            return "footer";
        } else {
            return getItems().get(position - 1);
        }
    }

    static class RepayOrderViewHolder extends ListViewHolder<RepayOrderEntity> {
        TextView titleView;
        TextView statusView;
        TextView amountView;
        TextView repaymentView;
        TextView dateView;
        TextView tipsView;

        public RepayOrderViewHolder(ViewGroup parent, int width) {
            super(parent, R.layout.main_res_adapter_repayment);

            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // The width from createItemViewHolder overrides the layout's own width.
            layoutParams.width = width;
            itemView.setLayoutParams(layoutParams);
            // The row itself gets no click listener; taps are reported only from the repayment
            // button.
            itemView.setOnClickListener(null);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            statusView = (TextView) itemView.findViewById(R.id.status_tv);
            amountView = (TextView) itemView.findViewById(R.id.amount_tv);
            repaymentView = (TextView) itemView.findViewById(R.id.repayment_tv);
            dateView = (TextView) itemView.findViewById(R.id.date_tv);
            tipsView = (TextView) itemView.findViewById(R.id.tips_tv);
            // The listener holds this holder and reads its position at click time, so a recycled
            // holder needs no new listener.
            repaymentView.setOnClickListener(new RepaymentClickListener(this));
        }

        @Override
        public void bind(RepayOrderEntity item, int position) {
            // This one test on the state drives every color, background and tip icon below, so any
            // state other than "10203" gets the default palette.
            boolean inOverDue = "10203".equals(item.getState());
            titleView.setText(item.getAmountTitle());
            statusView.setText(item.getStateDes());
            statusView.setTextColor(inOverDue ? Color.parseColor("#FC4F2D") : Color.parseColor("#3A82F3"));
            statusView.setBackgroundResource(inOverDue ? R.drawable.main_res_red_round1 : R.drawable.main_res_blue_round1);
            amountView.setText(item.getAmount());
            amountView.setTextColor(inOverDue ? Color.parseColor("#FC4F2D") : Color.parseColor("#333333"));
            repaymentView.setText(item.getBtnText());
            dateView.setText(item.getDate());
            dateView.setTextColor(inOverDue ? Color.parseColor("#FC4F2D") : Color.parseColor("#666666"));
            Resources resources = tipsView.getContext().getResources();
            tipsView.setText(item.getTipsText());
            Drawable drawable = resources.getDrawable(inOverDue ? R.drawable.main_res_red_sign_icon : R.drawable.main_res_gray_sign_icon);
            tipsView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tipsView.setTextColor(inOverDue ? Color.parseColor("#FC4F2D") : Color.parseColor("#666666"));
            tipsView.setBackgroundResource(inOverDue ? R.drawable.main_res_red_round1 : R.drawable.main_res_gray_round1);
        }
    }

    static class HeaderViewHolder extends ListViewHolder<Object> {

        public HeaderViewHolder(ViewGroup parent) {
            super(parent, R.layout.main_res_adapter_repayment_header);
        }

        @Override
        public void bind(Object item, int position) {
        }
    }
}
