/*
 * Lists repayment history in a load-more RecyclerView where month headers and records share one
 * list. Entries that are RepaymentHistorySectionBean become header rows and all others become data
 * rows. getItemViewType sorts each position into header, data or the base class's footer, and
 * onCreateItemViewHolder inflates the matching layout. onBindItemViewHolder then fills a header
 * with the year-month of its date, or a data row with amount, date, status color and divider. The
 * constructor stores the list in the base class's mList.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;
import valbevex.jiea.model.RepaymentHistoryBean;
import valbevex.jiea.model.RepaymentHistorySectionBean;
import valbevex.jiea.utils.FormatUtils;
import valbevex.jiea.view.loadmore.BaseLoadMoreRecyclerAdapter;
import valbevex.jiea.view.loadmore.listener.OnRecyclerItemClickListener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 功能描述:还款历史adapter
 */
public class RepaymentHistoryAdapter extends BaseLoadMoreRecyclerAdapter<RepaymentHistoryBean, RecyclerView.ViewHolder> {

    private Context context;
    private OnRecyclerItemClickListener itemClickListener;

    public RepaymentHistoryAdapter(Context context, List<RepaymentHistoryBean> data) {
        this.context = context;
        this.mList = data;
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * A position past the data returns Integer.MIN_VALUE only when it is exactly the first
     * position after the data and hasFooter is true; every other position returns 0. Example: with
     * 5 items and a footer, position 5 gives MIN_VALUE.
     */
    @Override
    public int getItemViewType(int position) {
        // 1: 月份分组, 0: 数据项, Integer.MIN_VALUE: 底部加载更多
        return position < getBasicItemCount() ? (getList().get(position) instanceof RepaymentHistorySectionBean ? 1 : 0) :
                (position == getBasicItemCount() && hasFooter()) ? Integer.MIN_VALUE : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Only type 1 gets the section layout; every other type gets a DataHolder.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_section_repayment_history,
                    parent, false);
            holder = new SectionHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_data_repayment_history,
                    parent, false);
            holder = new DataHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getDate is passed to new Date, which reads it as milliseconds since the epoch.
        RepaymentHistoryBean bean = getList().get(position);
        if (holder instanceof SectionHolder) {
            // A new formatter is built on every bind and uses the default locale and time zone;
            // yyyy-MM gives a four-digit year and a two-digit month.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            ((SectionHolder)holder).dateTv.setText(format.format(new Date(bean.getDate())));
        } else {
            SimpleDateFormat format = new SimpleDateFormat("");
            ((DataHolder)holder).amountTv.setText(""+FormatUtils.formatAmount(Double.valueOf(bean.getAmount())));

            ((DataHolder)holder).dateTv.setText(format.format(new Date(bean.getDate())));
            // Status 1 gets colorC text and every other status gets colorH.
            if (bean.getStatus() == 1) {
                ((DataHolder)holder).statusTv.setText("");
                ((DataHolder)holder).statusTv.setTextColor(context.getResources().getColor(R.color.colorC));
            } else {
                ((DataHolder)holder).statusTv.setTextColor(context.getResources().getColor(R.color.colorH));
                ((DataHolder)holder).statusTv.setText("");
            }
            // The divider is hidden under the last row and under any record followed by a month
            // header, so lines appear only between records of the same month. Example: for
            // [header, a, b, header, c], a shows a divider while b and c do not.
            if (position < getList().size() -1) {
                if (getList().get(position + 1) instanceof RepaymentHistorySectionBean) {
                    ((DataHolder)holder).divider.setVisibility(View.GONE);
                } else {
                    ((DataHolder)holder).divider.setVisibility(View.VISIBLE);
                }
            } else {
                ((DataHolder)holder).divider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Header row holding only the month label.
     */
    public static class SectionHolder extends RecyclerView.ViewHolder {

        TextView dateTv;
        public SectionHolder(View itemView) {
            super(itemView);
            dateTv = (TextView) itemView.findViewById(R.id.date_tv);
        }
    }

    /**
     * Data row; divider is the view with id line in the item layout.
     */
    public static class DataHolder extends RecyclerView.ViewHolder {

        TextView amountTv, statusTv, dateTv;
        View divider;
        public DataHolder(View itemView) {
            super(itemView);
            amountTv = (TextView) itemView.findViewById(R.id.amount_tv);
            statusTv = (TextView) itemView.findViewById(R.id.status_tv);
            dateTv = (TextView) itemView.findViewById(R.id.date_tv);
            divider = itemView.findViewById(R.id.line);
        }
    }
}
