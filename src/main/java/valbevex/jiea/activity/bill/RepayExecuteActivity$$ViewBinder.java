/*
 * Wires RepayExecuteActivity's five fields to views by id, sends clicks on confirm_btn and
 * title_left_btn to its onClick, and clears the fields on unbind. overduemoney_tv is cast to the
 * field's EditText type, so that id must name an editable view.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RepayExecuteActivity$$ViewBinder<T extends RepayExecuteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.repaymoney_tv, "field 'repaymoneyTv'");
    target.repayMoneyText = finder.castView(view, R.id.repaymoney_tv, "field 'repaymoneyTv'");
    view = finder.findRequiredView(source, R.id.accountmoney_tv, "field 'accountmoneyTv'");
    target.accountMoneyText = finder.castView(view, R.id.accountmoney_tv, "field 'accountmoneyTv'");
    view = finder.findRequiredView(source, R.id.bankcardmoney_tv, "field 'bankcardmoneyTv'");
    target.bankCardMoneyText = finder.castView(view, R.id.bankcardmoney_tv, "field 'bankcardmoneyTv'");
    view = finder.findRequiredView(source, R.id.overduemoney_tv, "field 'overduemoneyTv'");
    target.overdueMoneyInput = finder.castView(view, R.id.overduemoney_tv, "field 'overduemoneyTv'");
    // confirm_btn's listener is attached before view is reused for title_left_btn.
    view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmButton = finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields; the text watcher added by loadData and the click listeners stay on
   * their views.
   */
  @Override public void unbind(T target) {
    target.repayMoneyText = null;
    target.accountMoneyText = null;
    target.bankCardMoneyText = null;
    target.overdueMoneyInput = null;
    target.confirmButton = null;
  }
}
