/*
 * Binds coupon entries from RedPackageEntity to a RecyclerView. The base adapter holds the list
 * passed to the constructor, and createItemViewHolder inflates one row layout per holder.
 * onBindViewHolder fetches the item for the position and writes its value, title and effective
 * text into the holder's cached views.
 */
package com.talrerix.qz.app.ui.home.adapter;

import valbevex.jiea.R;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbetia.nirvana.base.BaseRecyclerAdapter;
import com.obbetia.nirvana.data.net.entity.response.RedPackageEntity;

import java.util.List;

public class RedPackageAdapter extends BaseRecyclerAdapter<RedPackageEntity.CouponItemEntity, RedPackageAdapter.RedPackageViewHolder> {


    public RedPackageAdapter(List<RedPackageEntity.CouponItemEntity> items) {
        super(items);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only ever returns RedPackageViewHolder.
        RedPackageAdapter.RedPackageViewHolder viewHolder = (RedPackageAdapter.RedPackageViewHolder) holder;
        RedPackageEntity.CouponItemEntity item = getItem(position);

        viewHolder.valueView.setText(item.getValue());
        viewHolder.titleView.setText(item.getTitle());
        viewHolder.dateView.setText(item.getEffective());
    }


    @Override
    public RedPackageViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_res_adapter_red_package, parent, false);
        return new RedPackageViewHolder(view);
    }

    static class RedPackageViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        TextView valueView;
        TextView titleView;
        TextView dateView;

        public RedPackageViewHolder(final View view) {
            super(view);

            // The view ids are looked up once here, so binding only has to set text.
            valueView = (TextView) view.findViewById(R.id.moneyTv);
            titleView = (TextView) view.findViewById(R.id.nameTv);
            dateView = (TextView) view.findViewById(R.id.dateTv);

        }
    }
}
