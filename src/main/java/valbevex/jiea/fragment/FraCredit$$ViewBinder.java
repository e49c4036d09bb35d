/*
 * Binds FraCredit's thirteen view fields from a layout by id and wires six click targets to
 * listener objects. bindViews casts each required view to its widget type. The notice switcher,
 * third tip text, tips row and banner image are looked up once and used for both their field and
 * their listener. The withdraw and score views get listeners without fields. unbind nulls all
 * thirteen fields through clearViews.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;
import valbevex.jiea.view.viewflow.CircleFlowIndicator;
import valbevex.jiea.view.viewflow.CustomViewFlow;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;

public class FraCredit$$ViewBinder<T extends FraCredit> implements ButterKnife.ViewBinder {

  /**
   * Only the fields are cleared; the listeners set in bindViews stay on their views.
   */
  public void clearViews(T target) {
    target.creditBannerRl = null;
    target.creditNoticeTv = null;
    target.creditCenterRl1 = null;
    target.creditCenterRl2 = null;
    target.creditScorePb = null;
    target.creditCashTv = null;
    target.creditCashPb = null;
    target.creditScoreTv = null;
    target.creditTips3Tv = null;
    target.creditTipsRl = null;
    target.creditViewflow = null;
    target.creditCircleFlowIndicator = null;
    target.creditBannerIv = null;
  }

  /**
   * The local view is reused across lookups. Each setOnClickListener must follow its own lookup
   * and come before the next reassignment, or the listener lands on the wrong view. The withdraw
   * and score views at the end are found only to attach listeners.
   */
  public void bindViews(ButterKnife.Finder finder, T target, Object source) {
    target.creditBannerRl = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.credit_banner_rl, "field 'creditBannerRl'"), R.id.credit_banner_rl, "field 'creditBannerRl'"));
    View view = (View) finder.findRequiredView(source, R.id.credit_notice_tv, "field 'creditNoticeTv' and method 'onClick'");
    // castView throws if the view found under credit_notice_tv is not a TextSwitcher.
    target.creditNoticeTv = ((TextSwitcher) finder.castView(view, R.id.credit_notice_tv, "field 'creditNoticeTv'"));
    view.setOnClickListener(new NoticeClickListener(this, target));
    target.creditCenterRl1 = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.credit_center_rl1, "field 'creditCenterRl1'"), R.id.credit_center_rl1, "field 'creditCenterRl1'"));
    target.creditCenterRl2 = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.credit_center_rl2, "field 'creditCenterRl2'"), R.id.credit_center_rl2, "field 'creditCenterRl2'"));
    target.creditScorePb = ((ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.credit_score_pb, "field 'creditScorePb'"), R.id.credit_score_pb, "field 'creditScorePb'"));
    target.creditCashTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.credit_cash_tv, "field 'creditCashTv'"), R.id.credit_cash_tv, "field 'creditCashTv'"));
    target.creditCashPb = ((ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.credit_cash_pb, "field 'creditCashPb'"), R.id.credit_cash_pb, "field 'creditCashPb'"));
    target.creditScoreTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.credit_score_tv, "field 'creditScoreTv'"), R.id.credit_score_tv, "field 'creditScoreTv'"));
    view = (View) finder.findRequiredView(source, R.id.credit_tips3_tv, "field 'creditTips3Tv' and method 'onClick'");
    target.creditTips3Tv = ((TextView) finder.castView(view, R.id.credit_tips3_tv, "field 'creditTips3Tv'"));
    view.setOnClickListener(new Tips3ClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.credit_tips_rl, "field 'creditTipsRl' and method 'onClick'");
    target.creditTipsRl = ((RelativeLayout) finder.castView(view, R.id.credit_tips_rl, "field 'creditTipsRl'"));
    view.setOnClickListener(new TipsClickListener(this, target));
    target.creditViewflow = ((CustomViewFlow) finder.castView((View) finder.findRequiredView(source, R.id.credit_viewflow, "field 'creditViewflow'"), R.id.credit_viewflow, "field 'creditViewflow'"));
    target.creditCircleFlowIndicator = ((CircleFlowIndicator) finder.castView((View) finder.findRequiredView(source, R.id.credit_circle_flow_indicator, "field 'creditCircleFlowIndicator'"), R.id.credit_circle_flow_indicator, "field 'creditCircleFlowIndicator'"));
    view = (View) finder.findRequiredView(source, R.id.credit_banner_iv, "field 'creditBannerIv' and method 'onClick'");
    target.creditBannerIv = ((ImageView) finder.castView(view, R.id.credit_banner_iv, "field 'creditBannerIv'"));
    view.setOnClickListener(new BannerClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.credit_withdraw_deposit, "method 'onClick'")).setOnClickListener(new WithdrawClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.credit_score, "method 'onClick'")).setOnClickListener(new ScoreClickListener(this, target));
  }

  /**
   * T erases to FraCredit, so the cast to FraCredit is the run-time check, and it throws for any
   * other target.
   */
  @Override
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    bindViews(finder, (T) (FraCredit) target, source);
  }

  @Override
  public void unbind(Object target) {
    clearViews((T) (FraCredit) target);
  }
}
