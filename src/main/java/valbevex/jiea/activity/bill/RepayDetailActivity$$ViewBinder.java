/*
 * Wires RepayDetailActivity's six fields to views by id, sends clicks on submit_bt and
 * title_left_btn to its onClick, and clears the fields on unbind. Every lookup is required, so a
 * layout lacking one of these ids stops binding with the quoted description.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RepayDetailActivity$$ViewBinder<T extends RepayDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.currentperiodmoney_tv, "field 'currentperiodmoneyTv'");
    target.currentPeriodMoney = finder.castView(view, R.id.currentperiodmoney_tv, "field 'currentperiodmoneyTv'");
    view = finder.findRequiredView(source, R.id.capital_tv, "field 'capitalTv'");
    target.capitalText = finder.castView(view, R.id.capital_tv, "field 'capitalTv'");
    view = finder.findRequiredView(source, R.id.interest_tv, "field 'interestTv'");
    target.interestText = finder.castView(view, R.id.interest_tv, "field 'interestTv'");
    view = finder.findRequiredView(source, R.id.servicemoney_tv, "field 'servicemoneyTv'");
    target.serviceMoney = finder.castView(view, R.id.servicemoney_tv, "field 'servicemoneyTv'");
    view = finder.findRequiredView(source, R.id.repaydate_tv, "field 'repaydateTv'");
    target.repayDate = finder.castView(view, R.id.repaydate_tv, "field 'repaydateTv'");
    // submit_bt is both a field and a click target, and its listener is attached before view moves
    // on to the next id.
    view = finder.findRequiredView(source, R.id.submit_bt, "field 'submitBt' and method 'onClick'");
    target.submitButton = finder.castView(view, R.id.submit_bt, "field 'submitBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_left_btn only gets a listener; no field holds it.
    view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields lets RepayDetailLoadListener see through currentPeriodMoney that the screen
   * is gone. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.currentPeriodMoney = null;
    target.capitalText = null;
    target.interestText = null;
    target.serviceMoney = null;
    target.repayDate = null;
    target.submitButton = null;
  }
}
