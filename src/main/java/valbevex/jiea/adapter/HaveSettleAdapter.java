/*
 * Shows settled loans in a RecyclerView through BaseRecyclerAdapter, which holds the data list and
 * inflater. onCreateViewHolder inflates one row layout into a MyViewHolder, and bindItem fills a
 * row only when its view type is 0, casting the data at that position to HaveSettleBean. Each row
 * shows the channel name and an icon chosen by channel id, the loan amount and date, the period
 * count and the amount repaid per period.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;
import valbevex.jiea.model.HaveSettleBean;
import valbevex.jiea.utils.FormatUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gartario.libs.utils.DateUtils;

import java.util.List;

public class HaveSettleAdapter extends BaseRecyclerAdapter
{

    public HaveSettleAdapter(Context context, List datas, boolean showFooter, boolean isMultlpy)
    {
        super(context, datas, showFooter, isMultlpy);
    }

    /**
     * Inflates the same item layout whatever viewType is passed.
     */
    public RecyclerView.ViewHolder inflateViewHolder(int viewType, ViewGroup parent)
    {
        final View view = getInflater().inflate(R.layout.item_havesettle_list, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    private void bindHolder(MyViewHolder holder, HaveSettleBean bean)
    {
        // The name is set the same way in every branch; only the icon differs: channels 0 and 2
        // have their own icons, while 1, 3 and any other id share one.
        if (bean.getChannelId() == 0)
        {
            holder.nameText.setText(bean.getChannelName());
            holder.typeIcon.setImageResource(R.mipmap.bill_loancow);
        } else if (bean.getChannelId() == 1)
        {
            holder.nameText.setText(bean.getChannelName());
            holder.typeIcon.setImageResource(R.mipmap.bill_loanjiea);
        } else if (bean.getChannelId() == 2)
        {
            holder.nameText.setText(bean.getChannelName());
            holder.typeIcon.setImageResource(R.mipmap.bill_loancar);
        } else if (bean.getChannelId() == 3)
        {
            holder.nameText.setText(bean.getChannelName());
            holder.typeIcon.setImageResource(R.mipmap.bill_loanjiea);
        } else
        {
            holder.nameText.setText(bean.getChannelName());
            holder.typeIcon.setImageResource(R.mipmap.bill_loanjiea);
        }
        holder.moneyText.setText(FormatUtils.formatAmount(bean.getLoanAmount()));
        holder.dateText.setText(DateUtils.formatDate(bean.getLoanDate()));
        // Concatenation turns the period value into text for setText.
        holder.repayDateText.setText(bean.getPeriod() + "");
        //每期还款
        holder.periodAmountText.setText(FormatUtils.formatAmount(bean.getRepayAmount()));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position)
    {
        int itemViewType = getItemViewType(position);
        // Rows of any other view type are left as inflated.
        if (itemViewType == 0)
        {
            MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
            bindHolder(myViewHolder, (HaveSettleBean) getData().get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return inflateViewHolder(viewType, parent);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.loantype_iv)
        ImageView typeIcon;

        @Bind(R.id.loannametv)
        TextView nameText;

        @Bind(R.id.loandate_tv)
        TextView dateText;

        @Bind(R.id.loanmoney_tv)
        TextView moneyText;
        //出借期
        @Bind(R.id.repaydate_tv)
        TextView
                repayDateText;
        //每期还款
        @Bind(R.id.peramount_tv)
        TextView
                periodAmountText;


        public MyViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
