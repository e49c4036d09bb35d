/*
 * Binds credit sub-item entities into RecyclerView rows. Each row shows either a remote icon
 * loaded with Glide or the item's name, never both. The holder caches the two views, so binding
 * only toggles visibility and fills one of them.
 */
package com.talrerix.qz.app.credit.adapter;

import valbevex.jiea.R;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obbetia.nirvana.base.BaseRecyclerAdapter;
import com.obbetia.nirvana.data.net.entity.response.MyCreditData;

import java.util.List;

public class CreditSubItemAdapter extends BaseRecyclerAdapter<MyCreditData.CreditSubItemDataEntity, CreditSubItemAdapter.SubItemViewHolder> {
    public CreditSubItemAdapter(List<MyCreditData.CreditSubItemDataEntity> list) {
        super(list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on rows being created by createItemViewHolder, which returns a
        // SubItemViewHolder.
        SubItemViewHolder subItemViewHolder = (SubItemViewHolder) holder;
        MyCreditData.CreditSubItemDataEntity entity = getItem(position);
        // Without an icon the name is shown as text instead
        if (TextUtils.isEmpty(entity.getIconUrl())) {
            subItemViewHolder.nameTextView.setVisibility(View.VISIBLE);
            subItemViewHolder.nameTextView.setText(entity.getName());
            subItemViewHolder.iconImageView.setVisibility(View.GONE);
        } else {
            subItemViewHolder.iconImageView.setVisibility(View.VISIBLE);
            Glide.with(subItemViewHolder.iconImageView.getContext())
                    .load(entity.getIconUrl())
                    .into(subItemViewHolder.iconImageView);
            subItemViewHolder.nameTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public SubItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // so that the root's layout params are resolved.
        return new SubItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_res_item_credit_sub_list, parent, false));
    }

    static class SubItemViewHolder extends BaseViewHolder {
        TextView nameTextView;
        ImageView iconImageView;

        public SubItemViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.name_tv);
            iconImageView = itemView.findViewById(R.id.icon_iv);
        }
    }
}
