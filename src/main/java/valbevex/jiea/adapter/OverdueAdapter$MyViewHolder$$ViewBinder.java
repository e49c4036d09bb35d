/*
 * Binds the views of an OverdueAdapter.MyViewHolder row by id and clears them again. bind looks up
 * thirteen views inside the source row, checks each against its field's type and stores it in the
 * matching holder field; unbind sets the same thirteen fields to null. ButterKnife.bind, called
 * from the holder's constructor, finds this class by the holder's class name followed by
 * $$ViewBinder, so the two names must stay in step.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class OverdueAdapter$MyViewHolder$$ViewBinder<T extends OverdueAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is missing from the row, and castView throws when
        // the view has the wrong type. The quoted text names the field in that error, using the
        // view-id style name rather than the Java field name.
        target.payTimeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.timedate_tv, "field 'timedateTv'"), R.id.timedate_tv, "field 'timedateTv'");
        target.overAmountText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'"), R.id.money_tv, "field 'moneyTv'");
        target.arrowIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.right_iv, "field 'rightIv'"), R.id.right_iv, "field 'rightIv'");
        target.phaseText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.phase_tv, "field 'phaseTv'"), R.id.phase_tv, "field 'phaseTv'");
        // The layout must declare topshow_ll as a LinearLayout and layoutdetail_rl as a
        // RelativeLayout, or the type check fails.
        target.topLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.topshow_ll, "field 'topshowLl'"), R.id.topshow_ll, "field 'topshowLl'");
        target.perAmountText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.repaymoney_tv, "field 'repaymoneyTv'"), R.id.repaymoney_tv, "field 'repaymoneyTv'");
        target.interestText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.interest_tv, "field 'interestTv'"), R.id.interest_tv, "field 'interestTv'");
        target.penaltyFeeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.penalty_tv, "field 'penaltyTv'"), R.id.penalty_tv, "field 'penaltyTv'");
        target.repaidText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.haverepay_tv, "field 'haverepayTv'"), R.id.haverepay_tv, "field 'haverepayTv'");
        target.principalText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.principal_tv, "field 'principalTv'"), R.id.principal_tv, "field 'principalTv'");
        target.serviceFeeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.servicefee_tv, "field 'servicefeeTv'"), R.id.servicefee_tv, "field 'servicefeeTv'");
        target.overDueFeeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fafee_tv, "field 'fafeeTv'"), R.id.fafee_tv, "field 'fafeeTv'");
        target.detailLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutdetail_rl, "field 'layoutdetailRl'"), R.id.layoutdetail_rl, "field 'layoutdetailRl'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any use of these fields gives a NullPointerException until bind runs
        // again.
        target.payTimeText = null;
        target.overAmountText = null;
        target.arrowIcon = null;
        target.phaseText = null;
        target.topLayout = null;
        target.perAmountText = null;
        target.interestText = null;
        target.penaltyFeeText = null;
        target.repaidText = null;
        target.principalText = null;
        target.serviceFeeText = null;
        target.overDueFeeText = null;
        target.detailLayout = null;
    }
}
