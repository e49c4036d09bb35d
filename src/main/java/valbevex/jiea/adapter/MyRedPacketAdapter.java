/*
 * Shows red packets in a load-more RecyclerView list. The base adapter's create and bind callbacks
 * forward to createItemHolder and bindItemHolder, which inflate the row layout and fill it from
 * each RedPacketBean. Rows have no click handling.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;
import valbevex.jiea.model.RedPacketBean;
import valbevex.jiea.utils.FormatUtils;
import valbevex.jiea.view.loadmore.BaseLoadMoreRecyclerAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class MyRedPacketAdapter extends BaseLoadMoreRecyclerAdapter {


    public MyRedPacketAdapter(List<RedPacketBean> mList) {
        this.mList = mList;
    }

    public RedPackketHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_red_wallet, parent, false);
        return new RedPackketHolder(view);
    }

    public void bindItemHolder(RedPackketHolder holder, int position) {
        // The base list must hold RedPacketBean items, or this cast fails.
        RedPacketBean redPacketBean = (RedPacketBean) getList().get(position);
        // The amount is shown as FormatUtils.formatAmount formats it.
        holder.moneyText.setText(FormatUtils.formatAmount(redPacketBean.getAmount()));
        holder.numberText.setText(String.format("", redPacketBean.getPeriod()));
    }

    /**
     * The holder is static, so it keeps no reference to the adapter. Its four text views are
     * looked up once per inflated row and reused whenever the row is recycled.
     */
    public static class RedPackketHolder extends RecyclerView.ViewHolder {

        TextView moneyText;
        TextView numberText;
        TextView useStatusText;
        TextView useRangeText;

        public RedPackketHolder(View itemView) {
            super(itemView);
            moneyText = (TextView) itemView.findViewById(R.id.money_tv);
            numberText = (TextView) itemView.findViewById(R.id.number_tv);
            useStatusText = (TextView) itemView.findViewById(R.id.use_status_tv);
            useRangeText = (TextView) itemView.findViewById(R.id.use_range_tv);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItemHolder((RedPackketHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }
}
