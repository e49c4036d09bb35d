/*
 * Lists overdue installments as rows whose detail section opens and closes with a height
 * animation, with at most one section open. A tap on a row's top layout reaches toggleExpand,
 * which flips that item's isShow flag, clears the flag on all other items and refreshes the whole
 * list. Rebinding then runs expandView or collapseView on each bound row according to its flag.
 * ExpandUpdateListener writes each animated height into the detail view's layout params, and
 * CollapseEndListener hides the view once it reaches zero. ButterKnife fills in the holder views
 * through the @Bind annotations.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import valbevex.jiea.model.OverdueBean;
import valbevex.jiea.utils.FormatUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gartario.libs.utils.DateUtils;

import java.util.List;

public class OverdueAdapter extends BaseRecyclerAdapter {

    public OverdueAdapter(Context context, List data, boolean hasHeader, boolean hasFooter) {
        super(context, data, hasHeader, hasFooter);
    }

    /**
     * Animates an integer pixel height from start to end and applies it to the view on each frame.
     */
    private ValueAnimator createHeightAnimator(View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ExpandUpdateListener(this, view));
        return animator;
    }

    private void expandView(View view) {
        // The view is made visible first because a finished collapse leaves it GONE.
        view.setVisibility(View.VISIBLE);

        // Unspecified specs let the detail view report its full natural height with no limit from
        // the parent. A content height of 240 px gives an animation from 0 to 240.
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);

        // The view ends with that fixed height in its layout params rather than wrap_content.
        ValueAnimator acator = createHeightAnimator(view, 0, view.getMeasuredHeight());
        acator.start();
    }

    private void collapseView(View view) {
        // The collapse starts from the current laid-out height, so a row already at 0 animates
        // from 0 to 0 and is then hidden.
        ValueAnimator acator = createHeightAnimator(view, view.getHeight(), 0);
        acator.addListener(new CollapseEndListener(this, view));
        acator.start();
    }

    public RecyclerView.ViewHolder inflateViewHolder(int viewType, ViewGroup parent) {
        View view = getInflater().inflate(R.layout.overdue_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Toggles by data index. With item 1 open, toggleExpand(1) leaves every item closed, and
     * toggleExpand(2) opens item 2 and closes item 1. A position outside the list just closes
     * every item.
     */
    public void toggleExpand(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                ((OverdueBean) getData().get(i)).setIsShow(!((OverdueBean) getData().get(i)).isShow());
            } else {
                ((OverdueBean) getData().get(i)).setIsShow(false);
            }
        }
        notifyDataSetChanged();
    }

    public void bindItem(final MyViewHolder holder, OverdueBean overdueAtom, final int position) {

        // The listener keeps the position from this bind. The full refresh after each toggle
        // rebinds the rows, so the stored position stays current.
        holder.topLayout.setOnClickListener(new ToggleItemClickListener(this, position));
        // Because toggleExpand refreshes the whole list, this runs for every visible row after any
        // tap, and an open row restarts its expansion from 0.
        if (overdueAtom.isShow()) {
            holder.arrowIcon.setSelected(true);
            expandView(holder.detailLayout);
        } else {
            holder.arrowIcon.setSelected(false);
            collapseView(holder.detailLayout);
        }

        // Each amount field is shown as FormatUtils.formatAmount formats it.
        holder.overDueFeeText.setText(FormatUtils.formatAmount(overdueAtom.getOverDueFee()) + "");
        holder.repaidText.setText(FormatUtils.formatAmount(overdueAtom.getPayedAmount()) + "");
        holder.interestText.setText(FormatUtils.formatAmount(overdueAtom.getInterest()) + "");
        holder.overAmountText.setText(FormatUtils.formatAmount(overdueAtom.getOverAmount()) + "");
        holder.penaltyFeeText.setText(FormatUtils.formatAmount(overdueAtom.getOverDuePenaltyFee()) + "");
        holder.phaseText.setText("" + overdueAtom.getPhase() + "");
        holder.serviceFeeText.setText(FormatUtils.formatAmount(overdueAtom.getServiceFee()) + "");
        holder.principalText.setText(FormatUtils.formatAmount(overdueAtom.getPrincipal()) + "");
        holder.payTimeText.setText(DateUtils.formatDate(overdueAtom.getPayTime(), ""));
        holder.perAmountText.setText(FormatUtils.formatAmount(overdueAtom.getPerAmount()) + "");

    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Only rows of view type 0 are treated as OverdueBean data; rows of other view types are
        // left unbound here.
        if (getItemViewType(position) == 0) {
            bindItem((MyViewHolder) holder, (OverdueBean) getData().get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(viewType, parent);
    }

    /**
     * The fields are package-private so that the ViewBinder in the same package can assign them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.timedate_tv)
        TextView payTimeText; // 还款时间
        @Bind(R.id.money_tv)
        TextView overAmountText; // 逾期金额
        @Bind(R.id.right_iv)
        ImageView arrowIcon;
        @Bind(R.id.phase_tv)
        TextView phaseText; // 期数
        @Bind(R.id.topshow_ll)
        LinearLayout topLayout; // 顶部布局
        @Bind(R.id.repaymoney_tv)
        TextView perAmountText; // 每期还款金额
        @Bind(R.id.interest_tv)
        TextView interestText; // 利息
        @Bind(R.id.penalty_tv)
        TextView penaltyFeeText; // 逾期罚息
        @Bind(R.id.haverepay_tv)
        TextView repaidText; // 已还金额
        @Bind(R.id.principal_tv)
        TextView principalText; // 应还本金
        @Bind(R.id.servicefee_tv)
        TextView serviceFeeText; // 管理费
        @Bind(R.id.fafee_tv)
        TextView overDueFeeText; // 滞纳金
        @Bind(R.id.layoutdetail_rl)
        RelativeLayout detailLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills every @Bind field from itemView, so a missing or mistyped view throws here,
            // while the holder is being created.
            ButterKnife.bind(this, itemView);
        }
    }

    /** Sets the view's height as the animation runs. */
    static class ExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final View view;

        ExpandUpdateListener(OverdueAdapter adapter, View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The value is an Integer because the animator was built with ofInt. setLayoutParams
            // requests a new layout at that height.
            params.height = (Integer) animation.getAnimatedValue();
            view.setLayoutParams(params);
        }
    }

    /** Once folded, the view is hidden. */
    static class CollapseEndListener extends AnimatorListenerAdapter {
        private final View view;

        CollapseEndListener(OverdueAdapter adapter, View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // GONE removes the view from the layout. Its params keep height 0, which matches the 0
            // start of the next expansion.
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Carries the adapter and the row's bound position from the click through to toggleExpand.
     */
    static class ToggleItemClickListener implements View.OnClickListener {
        private final OverdueAdapter adapter;
        private final int position;

        ToggleItemClickListener(OverdueAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            adapter.toggleExpand(position);
        }
    }
}
