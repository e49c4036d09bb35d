/*
 * RecyclerView adapter that lists third-party accounts with a bound or unbound label, a name and
 * an icon. The base adapter keeps the list passed to the constructor. createItemViewHolder
 * inflates one row layout whose holder caches its three views, and onBindViewHolder fills them
 * from the item at that position. Because rows are recycled, every bind writes all three views,
 * clearing the icon when needed, so nothing from a previous item stays on screen.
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
import com.obbetia.nirvana.base.constant.BindAccountStateEnum;
import com.obbetia.nirvana.base.constant.BindAccountType;
import com.obbetia.nirvana.data.net.entity.response.BindAccountResponse;

import java.util.List;

public class BindAccountAdapter extends BaseRecyclerAdapter<BindAccountResponse, BindAccountAdapter.BindAccountViewHolder> {
    public BindAccountAdapter(List<BindAccountResponse> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder here only ever returns
        // BindAccountViewHolder.
        BindAccountViewHolder bindAccountViewHolder = (BindAccountViewHolder) holder;
        BindAccountResponse accountResponse = getItems().get(position);
        // Only the BINDING status shows 已绑定 (bound); any other status value shows 未绑定 (unbound).
        if (BindAccountStateEnum.BINDING.getState() == accountResponse.getBindStatus()) {
            bindAccountViewHolder.stateView.setText("已绑定");
        } else {
            bindAccountViewHolder.stateView.setText("未绑定");
        }
        bindAccountViewHolder.nameView.setText(accountResponse.getName());
        // Only WeChat accounts set an icon; for any other type this method clears the image view.
        if (BindAccountType.WECHAT.getType().equals(accountResponse.getThirdType())) {
            bindAccountViewHolder.iconView.setImageResource(R.drawable.wx_bind_icon);
        } else {
            // Clearing matters because a recycled row may still show the WeChat icon from an
            // earlier item.
            bindAccountViewHolder.iconView.setImageDrawable(null);
        }
    }

    @Override
    public BindAccountViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uc_res_item_bind_account, parent, false);
        return new BindAccountViewHolder(view);
    }

    /**
     * Looks up the icon, name and state views once per inflated row so that each bind only sets
     * values.
     */
    static class BindAccountViewHolder extends BaseViewHolder {
        ImageView iconView;
        TextView nameView;
        TextView stateView;

        public BindAccountViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.account_icon_iv);
            nameView = view.findViewById(R.id.account_name_tv);
            stateView = view.findViewById(R.id.bind_state_tv);
        }
    }
}
