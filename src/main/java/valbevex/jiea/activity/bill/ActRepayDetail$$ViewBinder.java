/*
 * Binds ActRepayDetail's views and click handlers for ButterKnife. bind looks up each required
 * view by id, casts it into its field and points the submit and back buttons at debouncing
 * listeners that call target.onClick. unbind nulls the fields again. Binding happens from the
 * activity's onCreate, and unbinding from its onDestroy.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ActRepayDetail$$ViewBinder<T extends ActRepayDetail>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * A missing id makes findRequiredView throw, and a view of the wrong type makes castView throw.
   * Either error names the quoted label, which serves no other purpose.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.currentPeriodText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.currentperiod_tv, "field 'currentperiodTv'"), R.id.currentperiod_tv, "field 'currentperiodTv'"));
    target.currentPeriodMoneyText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.currentperiodmoney_tv, "field 'currentperiodmoneyTv'"), R.id.currentperiodmoney_tv, "field 'currentperiodmoneyTv'"));
    target.capitalText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.capital_tv, "field 'capitalTv'"), R.id.capital_tv, "field 'capitalTv'"));
    target.interestText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.interest_tv, "field 'interestTv'"), R.id.interest_tv, "field 'interestTv'"));
    target.serviceMoneyText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.servicemoney_tv, "field 'servicemoneyTv'"), R.id.servicemoney_tv, "field 'servicemoneyTv'"));
    target.repayDateText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.repaydate_tv, "field 'repaydateTv'"), R.id.repaydate_tv, "field 'repaydateTv'"));
    // The submit view is fetched once and serves both the field and the listener.
    View view = (View)finder.findRequiredView(source, R.id.submit_bt, "field 'submitBt' and method 'onClick'");
    target.submitButton = ((Button)finder.castView(view, R.id.submit_bt, "field 'submitBt'"));
    view.setOnClickListener(new RepayDetailSubmitClickListener(this, target));
    ((View)finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'")).setOnClickListener(new RepayDetailBackClickListener(this, target));
  }
  
  /**
   * Only the fields are cleared; the listeners set in bind stay attached to their views.
   */
  public void unbind(T target)
  {
    target.currentPeriodText = null;
    target.currentPeriodMoneyText = null;
    target.capitalText = null;
    target.interestText = null;
    target.serviceMoneyText = null;
    target.repayDateText = null;
    target.submitButton = null;
  }

  /**
   * Forwards a debounced click to the activity's onClick. The binder argument is not stored.
   */
  static final class RepayDetailSubmitClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActRepayDetail target;

    RepayDetailSubmitClickListener(ActRepayDetail$$ViewBinder binder, ActRepayDetail target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * The back arrow uses the same onClick as submit, and the switch there tells them apart by id.
   */
  static final class RepayDetailBackClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActRepayDetail target;

    RepayDetailBackClickListener(ActRepayDetail$$ViewBinder binder, ActRepayDetail target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
