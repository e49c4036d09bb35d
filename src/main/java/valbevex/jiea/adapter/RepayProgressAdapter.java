/*
 * Shows repayment-progress rows in a RecyclerView on top of BaseRecyclerAdapter, using the same
 * progress_item layout and three text views as the overdue list. The holder finds its views with
 * findViewById rather than a binder. The public bindItem forwards only view type 0 rows and casts
 * them to RepayProcessItemBean. The private bindItem stripes the background, writes the unpaid
 * amount and due date, and styles the row by loan status; for status 3 it replaces the amount with
 * the per-period amount.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;
import valbevex.jiea.model.RepayProcessItemBean;
import valbevex.jiea.utils.FormatUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartario.libs.utils.DateUtils;

import java.util.List;

/**
 * 还款进度
 */
public class RepayProgressAdapter extends BaseRecyclerAdapter {
	
	/**
	 * Context kept for the color lookups done while binding.
	 */
	private Context context3;

	public RepayProgressAdapter(Context context, List dataList, boolean isShowFooter, boolean hasMoreData) {
		super(context, dataList, isShowFooter, hasMoreData);
		this.context3 = context;
	}

	public RecyclerView.ViewHolder createViewHolder(int viewType, ViewGroup parent) {
		View view = getInflater().inflate(R.layout.progress_item, parent, false);
        return new MyViewHolder(view);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createViewHolder(viewType, parent);
	}

	@Override
	public void bindItem(RecyclerView.ViewHolder holder, int position) {
		if (getItemViewType(position) == 0) {
            final RepayProcessItemBean processListBean = (RepayProcessItemBean) getData().get(position);
            bindItem((MyViewHolder) holder, processListBean, position);
        }
		
	}
	
	private void bindItem(MyViewHolder holder, RepayProcessItemBean itemBean, int position) {
        // Even positions get colorE and odd positions get color4.
        if(position % 2 == 0) {
            holder.itemView.setBackgroundColor(context3.getResources().getColor(R.color.colorE));
        } else {
            holder.itemView.setBackgroundColor(context3.getResources().getColor(R.color.color4));
        }
        holder.moneyTv.setText(FormatUtils.formatAmount(Double.valueOf(itemBean.getUnPayAmt()))
        		+ "");
        holder.timedateTv.setText(DateUtils.format(itemBean.getDueDate(), ""));

        // The colors follow the overdue list for statuses 0, 2, 3, 4 and 5. Any other status
        // changes neither the label nor the colors, so a recycled holder keeps what the previous
        // row set on it.
        switch (itemBean.getLoanStatus()) {
	        case 0:
	        	holder.loanstatusTv.setText("");
				applyTextColors(holder, R.mipmap.bill_norepay, R.color.colorA, R.color.colorA);
	        	break;
	        case 2:
	        	holder.loanstatusTv.setText("");
				applyTextColors(holder, R.mipmap.bill_norepay, R.color.colorH, R.color.colorH);
	        	break;
	        case 3:
	        	holder.loanstatusTv.setText("");
				applyTextColors(holder, R.mipmap.bill_complete, R.color.colorB, R.color.colorB);
		    	// For status 3 this overwrites the unpaid amount written above with getPerAmount.
		    	// It uses plain string concatenation, without FormatUtils formatting.
		    	holder.moneyTv.setText(itemBean.getPerAmount() + "");
		        break;
	        case 4:
	        	holder.loanstatusTv.setText("");
				applyTextColors(holder, R.mipmap.bill_overdue, R.color.colorA, R.color.colorI);
	        	break;
	        case 5:
	        	holder.loanstatusTv.setText("");
				applyTextColors(holder, R.mipmap.bill_overdue, R.color.colorA, R.color.colorI);
	        	break;
	        default:
	            break;
	    }
    }
	
	/**
	 * resourceColor is applied to the date and amount text and resourceColor2 to the status text.
	 */
	private void applyTextColors(MyViewHolder holder, int iconResId, int resourceColor, int resourceColor2) {
        holder.timedateTv.setTextColor(context3.getResources().getColor(resourceColor));
        holder.loanstatusTv.setTextColor(context3.getResources().getColor(resourceColor2));
        holder.moneyTv.setTextColor(context3.getResources().getColor(resourceColor));
    }
	
	/**
	 * The holder finds the three text views once per inflated row, so rebinding does not search
	 * the view tree again.
	 */
	public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView timedateTv, moneyTv, loanstatusTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            timedateTv = (TextView) itemView.findViewById(R.id.timedate_tv);
            moneyTv = (TextView) itemView.findViewById(R.id.money_tv);
            loanstatusTv = (TextView) itemView.findViewById(R.id.loanstatus_tv);
        }
    }

}
