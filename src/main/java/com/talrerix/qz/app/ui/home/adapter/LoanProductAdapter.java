/*
 * Lists borrowing channels. Each row's holder inflates the product layout and caches its six text
 * views and its logo image in the constructor. bind then copies the item's strings into those
 * views and starts a Glide load for the logo.
 */
package com.talrerix.qz.app.ui.home.adapter;

import valbevex.jiea.R;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obbetia.nirvana.base.BaseListAdapter;
import com.obbetia.nirvana.base.MyApplication;
import com.obbetia.nirvana.data.net.entity.response.LoanProductResponse;

public class LoanProductAdapter extends BaseListAdapter<LoanProductResponse.BorrowingChannelEntity> {
    @Override
    public ListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new LoanProductViewHolder(parent);
    }


    private static class LoanProductViewHolder extends ListViewHolder<LoanProductResponse.BorrowingChannelEntity> {
        TextView requireView;
        TextView channelView;
        TextView scopeView;
        ImageView iconView;
        TextView termView;
        TextView rateView;
        TextView speedView;
        LoanProductViewHolder(ViewGroup parent) {
            super(parent, R.layout.main_res_adapter_others_product);

            channelView = (TextView) itemView.findViewById(R.id.channel_tv);
            scopeView = (TextView) itemView.findViewById(R.id.scope_tv);
            iconView = (ImageView) itemView.findViewById(R.id.icon_iv);
            requireView = (TextView) itemView.findViewById(R.id.require_tv);
            termView = (TextView) itemView.findViewById(R.id.term_tv);
            rateView = (TextView) itemView.findViewById(R.id.rate_tv);
            speedView = (TextView) itemView.findViewById(R.id.speed_tv);

        }

        @Override
        public void bind(LoanProductResponse.BorrowingChannelEntity item, int position) {
            // Each getter feeds one fixed view: subBtnDes goes to require_tv, openAmountEffect to
            // term_tv, loanPoundage to rate_tv and applyTerm to speed_tv, so changing the lookups
            // above changes which text appears where.
            requireView.setText(item.getSubBtnDes());

            channelView.setText(item.getChannelName());
            scopeView.setText(item.getOpenAmountRange());
            termView.setText(item.getOpenAmountEffect());
            rateView.setText(item.getLoanPoundage());
            speedView.setText(item.getApplyTerm());

            // Glide is given the application context, so the load is not paused or cancelled with
            // an activity; loading into the same ImageView again replaces the earlier request when
            // the holder is rebound.
            Glide.with(MyApplication.getInstance()).load(item.getLogoUrl()).into(iconView);

        }
    }
}
