/*
 * RecyclerView adapter showing third-party accounts by nickname with an icon. createItemViewHolder
 * inflates the item row and its holder caches the views. onBindViewHolder then sets the nickname
 * and chooses the icon from the item's account type at that position. The holder also looks up a
 * bind state view, which binding here leaves as the layout defines it.
 */
package com.talrerix.qz.app.ui.uc.adapter;

import valbevex.jiea.R;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetia.nirvana.base.BaseRecyclerAdapter;
import com.obbetia.nirvana.base.constant.ThirdPartyAccountType;
import com.obbetia.nirvana.data.net.entity.response.BindAccountItemEntity;

import java.util.List;

public class BindAccountItemAdapter extends BaseRecyclerAdapter<BindAccountItemEntity, BindAccountItemAdapter.BindAccountItemViewHolder> {

    public BindAccountItemAdapter(List<BindAccountItemEntity> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe cast because createItemViewHolder here only returns BindAccountItemViewHolder.
        BindAccountItemViewHolder dataViewHolder = (BindAccountItemViewHolder) holder;
        BindAccountItemEntity accountItem = getItems().get(position);
        dataViewHolder.nameView.setText(accountItem.getNickname());
        // Only WeChat sets an icon; other account types clear the image view.
        if (ThirdPartyAccountType.WECHAT.getValue().equals(accountItem.getThirdAccountType())) {
            dataViewHolder.iconView.setImageResource(R.drawable.wx_bind_icon);
        } else {
            // A recycled row could otherwise keep a WeChat icon from the item it showed before.
            dataViewHolder.iconView.setImageDrawable(null);
        }
    }

    @Override
    public BindAccountItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uc_res_item_bind_account_item, parent, false);
        return new BindAccountItemViewHolder(view);
    }

    /**
     * Caches the row's views once at inflation so each bind only assigns values.
     */
    static class BindAccountItemViewHolder extends BaseViewHolder {
        ImageView iconView;
        TextView nameView;
        TextView stateView;

        public BindAccountItemViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.account_icon_iv);
            nameView = view.findViewById(R.id.account_name_tv);
            stateView = view.findViewById(R.id.bind_state_tv);
        }
    }
}
