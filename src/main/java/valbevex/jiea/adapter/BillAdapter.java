/*
 * Fills bill list rows on top of BaseRecyclerAdapter: each ordinary row holds a loan bean whose
 * loanStatus picks the status text, the status badge drawable and one of four field layouts.
 * bindLoanStatus first resets the amount and term colors, then dispatches to bindApplyInfo,
 * bindLoanInfo, bindOverdueInfo or bindRepaymentInfo, each of which relabels and fills the same
 * money, time and date views, and then calls setChannelIcon for the channel name and icon.
 * bindItem skips header and footer positions.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;
import valbevex.jiea.model.BilllistBean;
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

public class BillAdapter extends BaseRecyclerAdapter {


    public BillAdapter(Context context, List list, boolean hasHeader, boolean hasFooter) {
        super(context, list, hasHeader, hasFooter);
    }

    /**
     * Holds the nine views of one bill row; the private constructor binds them as soon as the item
     * view exists, so only this adapter can create holders.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.loantype_iv)
        ImageView loanTypeIcon;
        @Bind(R.id.loanname_tv)
        TextView loanNameText;
        @Bind(R.id.loanstatus_tv)
        TextView loanStatusText;
        @Bind(R.id.moneyname_tv)
        TextView moneyNameText;
        @Bind(R.id.moneyvalue_tv)
        TextView moneyValueText;
        @Bind(R.id.timename_tv)
        TextView timeNameText;
        @Bind(R.id.timevalue_tv)
        TextView timeValueText;
        @Bind(R.id.repaymentdate_tv)
        TextView repaymentDateNameText;
        @Bind(R.id.repaymentdatevalue_tv)
        TextView repaymentDateValueText;

        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every view type gets the same bill row layout; bindItem leaves non-ordinary positions
     * unfilled.
     */
    public RecyclerView.ViewHolder createHolder(int type, ViewGroup parent) {
        View view = getInflater().inflate(R.layout.item_bill_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(viewType, parent);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder mHolder, int position) {
        if (getItemViewType(position) == 0) {
            MyViewHolder holder = ((MyViewHolder) mHolder);
            // The cast requires the data list to hold BilllistBean objects.
            BilllistBean bean = (BilllistBean) getData().get(position);
            bindLoanStatus(holder, bean);
        }
    }

    private void bindLoanStatus(MyViewHolder holder, BilllistBean data) {
        // Colors are reset to colorA on each bind because a recycled holder may still carry the
        // color5 that the overdue case sets.
        holder.moneyValueText.setTextColor(context.getResources().getColor(R.color.colorA));
        holder.timeValueText.setTextColor(context.getResources().getColor(R.color.colorA));
        // A status with no case, such as 1 or 11, leaves text, badge and icon as the holder's last
        // use or the fresh layout left them.
        switch (data.getLoanStatus()) {
            case 2:  //2-审核中
                holder.loanStatusText.setText("审核中");
                bindApplyInfo(holder, data);
                // Badges are shared: loanchecking_status for 2, 6, 9 and 10, loangiveup_status for
                // 3 and 5, loanoverdue_status for 4, 7 and 8.
                setChannelIcon(holder, R.drawable.loanchecking_status, data);
                break;
            case 3: //3-审核失败
                holder.loanStatusText.setText("审核失败");
                bindApplyInfo(holder, data);
                setChannelIcon(holder, R.drawable.loangiveup_status, data);
                break;
            case 4: //4-确认借款
                holder.loanStatusText.setText("确认借款");
                bindLoanInfo(holder, data);
                setChannelIcon(holder, R.drawable.loanoverdue_status, data);
                break;
            case 5: //5-放弃借款
                holder.loanStatusText.setText("放弃借款");
                bindLoanInfo(holder, data);
                setChannelIcon(holder, R.drawable.loangiveup_status, data);
                break;
            case 6: //6-审批中
                holder.loanStatusText.setText("审批中");
                bindLoanInfo(holder, data);
                setChannelIcon(holder, R.drawable.loanchecking_status, data);
                break;
            case 7: //7-审批失败
                holder.loanStatusText.setText("审批失败");
                bindLoanInfo(holder, data);
                setChannelIcon(holder, R.drawable.loanoverdue_status, data);
                break;
            case 8: //8-逾期
                holder.loanStatusText.setText("逾期");
                bindOverdueInfo(holder, data);
                setChannelIcon(holder, R.drawable.loanoverdue_status, data);
                // Only overdue rows switch the amount and day count to color5; the reset at the
                // top undoes it when the holder is reused.
                holder.moneyValueText.setTextColor(context.getResources().getColor(R.color.color5));
                holder.timeValueText.setTextColor(context.getResources().getColor(R.color.color5));
                break;
            case 9: //9-未还
                holder.loanStatusText.setText("未还");
                bindRepaymentInfo(holder, data);
                setChannelIcon(holder, R.drawable.loanchecking_status, data);
                break;
            case 10://10-待还
                holder.loanStatusText.setText("待还");
                bindRepaymentInfo(holder, data);
                setChannelIcon(holder, R.drawable.loanchecking_status, data);
                break;

        }
    }

    public void setChannelIcon(MyViewHolder holder, int resId, BilllistBean data) {
        holder.loanStatusText.setBackgroundResource(resId);
        holder.loanNameText.setText(data.getChannelName());
        // Channels 0 and 2 have their own icons; 1, 3 and any other id share bill_loanjiea.
        if (data.getChannelId() == 0) {
            holder.loanTypeIcon.setImageResource(R.mipmap.bill_loancow);
        } else if (data.getChannelId() == 1) {
            holder.loanTypeIcon.setImageResource(R.mipmap.bill_loanjiea);
        } else if (data.getChannelId() == 2) {
            holder.loanTypeIcon.setImageResource(R.mipmap.bill_loancar);
        } else if (data.getChannelId() == 3) {
            holder.loanTypeIcon.setImageResource(R.mipmap.bill_loanjiea);
        } else {
            holder.loanTypeIcon.setImageResource(R.mipmap.bill_loanjiea);
        }
    }

    //1.债务信息，包括loanStatus 9-未还 10-待还
    public void bindRepaymentInfo(MyViewHolder holder, BilllistBean data) {
        holder.repaymentDateNameText.setText("最后还款日：");
        // Repayment rows show the bill day as the due date, unlike the other layouts, which show
        // the loan date.
        holder.repaymentDateValueText.setText(DateUtils.formatDate(data.getBillDay()));
        holder.moneyNameText.setText("还款金额(元)");
        holder.moneyValueText.setText(FormatUtils.formatAmount(Double.valueOf(data.getRepayAmount())));
        holder.timeNameText.setText("期数(月)");
        // Shows the repay period over the total period; repayPeriod 3 and period 12 render as
        // "3/12".
        holder.timeValueText.setText(data.getRepayPeriod() + "/" + data.getPeriod());
    }

    //2.借款信息 loanStatus 8-逾期
    public void bindOverdueInfo(MyViewHolder holder, BilllistBean data) {
        // Overdue rows have no date to show, so both date views get a dash, which also overwrites
        // whatever a recycled holder displayed.
        holder.repaymentDateNameText.setText("—");
        holder.repaymentDateValueText.setText("—");
        holder.moneyNameText.setText("逾期总金额(元)");
        holder.moneyValueText.setText(FormatUtils.formatAmount(Double.valueOf(data.getOverdueAmount())));
        holder.timeNameText.setText("逾期天数(天)");
        // Appending "" turns the day count into text; an int passed to setText would be taken as a
        // string resource id.
        holder.timeValueText.setText(data.getOverdueDay() + "");
    }

    //3.借款信息 loanStatus 4,5,6,7
    public void bindLoanInfo(MyViewHolder holder, BilllistBean data) {
        // Lent-amount layout for statuses 4 to 7; the term shown is the full period, not progress
        // through it.
        holder.moneyNameText.setText("放款金额(元)");
        holder.moneyValueText.setText(FormatUtils.formatAmount(Double.valueOf(data.getLoanAmount())));
        holder.repaymentDateNameText.setText("申请日期：");
        holder.repaymentDateValueText.setText(DateUtils.formatDate(data.getLoanDate()));
        holder.timeNameText.setText("还款期限(月)");
        // Concatenation with "" again keeps setText from reading the period as a resource id.
        holder.timeValueText.setText(data.getPeriod() + "");
    }

    //4.借款信息 loanStatus 2,3
    public void bindApplyInfo(MyViewHolder holder, BilllistBean data) {
        // Same fields as bindLoanInfo; only the money label differs, marking the figure as the
        // amount applied for rather than lent.
        holder.moneyNameText.setText("申请金额(元)");
        holder.moneyValueText.setText(FormatUtils.formatAmount(Double.valueOf(data.getLoanAmount())));
        holder.repaymentDateNameText.setText("申请日期：");
        holder.repaymentDateValueText.setText(DateUtils.formatDate(data.getLoanDate()));
        holder.timeNameText.setText("还款期限(月)");
        holder.timeValueText.setText(data.getPeriod() + "");
    }
}
