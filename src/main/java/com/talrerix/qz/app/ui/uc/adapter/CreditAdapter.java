/*
 * RecyclerView adapter for the credit list. The first row uses its own layout and every other row
 * a standard one, and both are bound the same way. getItemViewType drives createItemViewHolder:
 * position 0 gets FirstCreditViewHolder and the rest get CreditViewHolder. Each bind sets the name
 * and status text and picks a status icon from the item's numeric state. The icon shows only when
 * status text exists, and the item's background image is loaded with Glide onto the row's
 * background layout through a custom target.
 */
package com.talrerix.qz.app.ui.uc.adapter;

import valbevex.jiea.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obbetia.nirvana.base.BaseRecyclerAdapter;
import com.obbetia.nirvana.data.net.entity.response.MyCreditData;

import java.util.List;

public class CreditAdapter extends BaseRecyclerAdapter<MyCreditData.CreditItemDataEntity, CreditAdapter.CreditViewHolder> {
    public CreditAdapter(List<MyCreditData.CreditItemDataEntity> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Context context = holder.itemView.getContext();

        final MyCreditData.CreditItemDataEntity item = getItem(position);
        CreditViewHolder creditViewHolder = (CreditViewHolder) holder;
        creditViewHolder.nameView.setText(item.getName());
        creditViewHolder.statusView.setText(item.getStateDes());
        Drawable drawable;
        // State codes map 1 to verifying, 2 to success, 3 to failed and 4 to expired. A value of
        // 0, or any unlisted value such as 7, falls back to the pending icon.
        switch (item.getState()) {
            case 2:
                drawable = context.getResources().getDrawable(R.drawable.uc_res_credit_success);
                break;
            case 1:
                drawable = context.getResources().getDrawable(R.drawable.uc_res_credit_verifying);
                break;
            case 3:
                drawable = context.getResources().getDrawable(R.drawable.uc_res_credit_failed);
                break;
            case 4:
                drawable = context.getResources().getDrawable(R.drawable.uc_res_credit_expired);
                break;
            case 0:
            default:
                drawable = context.getResources().getDrawable(R.drawable.uc_res_credit_pending);
                break;
        }

        // Empty or null status text hides the icon. The drawable is still assigned below, so a
        // later bind that brings text shows the right icon.
        if (TextUtils.isEmpty(item.getStateDes())) {
            creditViewHolder.statusIcon.setVisibility(View.GONE);
        } else {
            creditViewHolder.statusIcon.setVisibility(View.VISIBLE);
        }

        creditViewHolder.statusIcon.setImageDrawable(drawable);
        //加载背景
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.uc_res_default_credit_bg);
        options.error(R.drawable.uc_res_default_credit_bg);
        RequestBuilder<Drawable> target = Glide.with(holder.itemView.getContext())
                .load(item.getBgUrl());
        target.apply(options);
        // A new target is made on each bind. It sets the loaded drawable as the background of the
        // layout view, which has no image source of its own.
        target.into(new CreditBackgroundTarget(creditViewHolder.bgLayout));
    }

    @Override
    public CreditViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType 1 comes from every position except 0; the other value, 0, inflates the
        // first-row layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uc_res_item_credit, parent, false);
            return new CreditViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uc_res_item_credit_first, parent, false);
            return new FirstCreditViewHolder(view);
        }
    }

    // 第一项使用单独的布局
    @Override
    public int getItemViewType(int position) {
        // For example, position 0 returns 0 and position 3 returns 1.
        return position == 0 ? 0 : 1;
    }

    static class CreditViewHolder extends BaseViewHolder {
        View bgLayout;

        TextView nameView;
        TextView statusView;
        ImageView statusIcon;

        public CreditViewHolder(View view) {
            super(view);
            bgLayout = view.findViewById(R.id.bg_layout);

            nameView = view.findViewById(R.id.name_tv);
            statusView = view.findViewById(R.id.status_tv);
            statusIcon = view.findViewById(R.id.status_iv);
        }
    }

    /**
     * Only selects the first-row layout. It reuses the parent's view lookups, so
     * uc_res_item_credit_first must carry the same view ids or those fields stay null.
     */
    static class FirstCreditViewHolder extends CreditViewHolder {
        public FirstCreditViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Glide target that applies the loaded drawable as the background of any View, so it works for
     * layouts that are not ImageViews.
     */
    static class CreditBackgroundTarget extends SimpleTarget<Drawable> {

        View view;

        public CreditBackgroundTarget(View view) {
            this.view = view;
        }

        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
            view.setBackground(resource);
        }
    }
}
