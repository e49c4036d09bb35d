/*
 * Wires RepayAdvanceActivity's views to its fields and its clicks to its onClick, then clears the
 * fields when the screen is unbound. bind looks up each resource id in source with
 * findRequiredView, so a layout lacking any of these ids stops binding with the quoted field or
 * method description. castView gives each view the type of its field. Both click listeners are
 * DebouncingOnClickListener instances that pass the clicked view on to onClick, which tells the
 * two buttons apart by id.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RepayAdvanceActivity$$ViewBinder<T extends RepayAdvanceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup reuses the single view variable, so the listener for submit_bt must be attached
   * before view is reassigned to title_left_btn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tatalperiod_tv, "field 'tatalperiodTv'");
    target.totalPeriodText = finder.castView(view, R.id.tatalperiod_tv, "field 'tatalperiodTv'");
    view = finder.findRequiredView(source, R.id.currentperiodmoney_tv, "field 'currentperiodmoneyTv'");
    target.currentPeriodMoney = finder.castView(view, R.id.currentperiodmoney_tv, "field 'currentperiodmoneyTv'");
    view = finder.findRequiredView(source, R.id.capital_tv, "field 'capitalTv'");
    target.capitalText = finder.castView(view, R.id.capital_tv, "field 'capitalTv'");
    view = finder.findRequiredView(source, R.id.interest_tv, "field 'interestTv'");
    target.interestText = finder.castView(view, R.id.interest_tv, "field 'interestTv'");
    view = finder.findRequiredView(source, R.id.servicemoney_tv, "field 'servicemoneyTv'");
    target.serviceMoney = finder.castView(view, R.id.servicemoney_tv, "field 'servicemoneyTv'");
    view = finder.findRequiredView(source, R.id.advancemoney_tv, "field 'advancemoneyTv'");
    target.advanceMoney = finder.castView(view, R.id.advancemoney_tv, "field 'advancemoneyTv'");
    view = finder.findRequiredView(source, R.id.advanccapital_tv, "field 'advanccapitalTv'");
    target.advanceCapital = finder.castView(view, R.id.advanccapital_tv, "field 'advanccapitalTv'");
    view = finder.findRequiredView(source, R.id.interestadvance_tv, "field 'interestadvanceTv'");
    target.interestAdvance = finder.castView(view, R.id.interestadvance_tv, "field 'interestadvanceTv'");
    view = finder.findRequiredView(source, R.id.totalmoney_tv, "field 'totalmoneyTv'");
    target.totalMoney = finder.castView(view, R.id.totalmoney_tv, "field 'totalmoneyTv'");
    view = finder.findRequiredView(source, R.id.current_ll, "field 'currentLl'");
    target.currentLayout = finder.castView(view, R.id.current_ll, "field 'currentLl'");
    view = finder.findRequiredView(source, R.id.residue_ll, "field 'residueLl'");
    target.residueLayout = finder.castView(view, R.id.residue_ll, "field 'residueLl'");
    view = finder.findRequiredView(source, R.id.submit_bt, "field 'submitBt' and method 'onClick'");
    target.submitButton = finder.castView(view, R.id.submit_bt, "field 'submitBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_left_btn has no field on the activity, only a click listener, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the twelve fields are nulled and the click listeners stay on the views;
   * RepayAdvanceLoadListener checks submitButton for null so that answers arriving after this are
   * dropped.
   */
  @Override public void unbind(T target) {
    target.totalPeriodText = null;
    target.currentPeriodMoney = null;
    target.capitalText = null;
    target.interestText = null;
    target.serviceMoney = null;
    target.advanceMoney = null;
    target.advanceCapital = null;
    target.interestAdvance = null;
    target.totalMoney = null;
    target.currentLayout = null;
    target.residueLayout = null;
    target.submitButton = null;
  }
}
