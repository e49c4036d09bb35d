/*
 * Binds ActRepayAdvance's views and click handlers for ButterKnife. bind looks up each view by its
 * id in source, casts it and stores it in the target's field, and unbind clears those fields
 * again. The submit and back buttons get debouncing listeners that both call the same
 * target.onClick, which tells them apart by view id. ButterKnife.bind in the activity's onCreate
 * reaches bind, and ButterKnife.unbind in onDestroy reaches unbind, so the fields are non-null
 * only between those two calls.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * T is bounded by ActRepayAdvance so the listeners below can take the target directly and call its
 * onClick.
 */
public class ActRepayAdvance$$ViewBinder<T extends ActRepayAdvance>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * findRequiredView throws when source has no view with the id, and castView throws when the view
   * is not of the field's type. The quoted string is only the label for that error, so a label
   * like 'tatalperiodTv' naming a field that is really totalPeriodText has no effect on binding.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.totalPeriodText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tatalperiod_tv, "field 'tatalperiodTv'"), R.id.tatalperiod_tv, "field 'tatalperiodTv'"));
    target.currentPeriodText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.currentperiod_tv, "field 'currentperiodTv'"), R.id.currentperiod_tv, "field 'currentperiodTv'"));
    target.currentPeriodMoneyText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.currentperiodmoney_tv, "field 'currentperiodmoneyTv'"), R.id.currentperiodmoney_tv, "field 'currentperiodmoneyTv'"));
    target.capitalText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.capital_tv, "field 'capitalTv'"), R.id.capital_tv, "field 'capitalTv'"));
    target.interestText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.interest_tv, "field 'interestTv'"), R.id.interest_tv, "field 'interestTv'"));
    target.serviceMoneyText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.servicemoney_tv, "field 'servicemoneyTv'"), R.id.servicemoney_tv, "field 'servicemoneyTv'"));
    target.advanceMoneyText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.advancemoney_tv, "field 'advancemoneyTv'"), R.id.advancemoney_tv, "field 'advancemoneyTv'"));
    target.advanceCapitalText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.advanccapital_tv, "field 'advanccapitalTv'"), R.id.advanccapital_tv, "field 'advanccapitalTv'"));
    target.interestAdvanceText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.interestadvance_tv, "field 'interestadvanceTv'"), R.id.interestadvance_tv, "field 'interestadvanceTv'"));
    target.totalMoneyText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.totalmoney_tv, "field 'totalmoneyTv'"), R.id.totalmoney_tv, "field 'totalmoneyTv'"));
    target.unpayAdvanceText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.unpayadvance_tv, "field 'unpayadvanceTv'"), R.id.unpayadvance_tv, "field 'unpayadvanceTv'"));
    target.currentLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.current_ll, "field 'currentLl'"), R.id.current_ll, "field 'currentLl'"));
    target.residueLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.residue_ll, "field 'residueLl'"), R.id.residue_ll, "field 'residueLl'"));
    // The submit view is looked up once and used twice, for the field and for its listener.
    View view = (View)finder.findRequiredView(source, R.id.submit_bt, "field 'submitBt' and method 'onClick'");
    target.submitButton = ((Button)finder.castView(view, R.id.submit_bt, "field 'submitBt'"));
    // The listener holds the target until the view is gone. The back button below gets only a
    // listener and no field, so unbind has nothing to clear for it.
    view.setOnClickListener(new RepayAdvanceSubmitClickListener(this, target));
    ((View)finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'")).setOnClickListener(new RepayAdvanceBackClickListener(this, target));
  }
  
  /**
   * Nulls each field that bind set, so a callback arriving after onDestroy finds null views. The
   * click listeners stay attached to their views.
   */
  public void unbind(T target)
  {
    target.totalPeriodText = null;
    target.currentPeriodText = null;
    target.currentPeriodMoneyText = null;
    target.capitalText = null;
    target.interestText = null;
    target.serviceMoneyText = null;
    target.advanceMoneyText = null;
    target.advanceCapitalText = null;
    target.interestAdvanceText = null;
    target.totalMoneyText = null;
    target.unpayAdvanceText = null;
    target.currentLayout = null;
    target.residueLayout = null;
    target.submitButton = null;
  }

  /**
   * DebouncingOnClickListener collapses rapid repeated clicks into one and then calls doClick,
   * which forwards to the activity. The binder argument is not kept.
   */
  static final class RepayAdvanceSubmitClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActRepayAdvance target;

    RepayAdvanceSubmitClickListener(ActRepayAdvance$$ViewBinder binder, ActRepayAdvance target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards in the same way as the submit listener, so the back arrow and submit share one
   * onClick switch.
   */
  static final class RepayAdvanceBackClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActRepayAdvance target;

    RepayAdvanceBackClickListener(ActRepayAdvance$$ViewBinder binder, ActRepayAdvance target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
