/*
 * Connects ActWithdrawals to its layout for ButterKnife. bind looks up each required view by id
 * and casts it into the matching activity field. It also gives the withdraw, title-left and
 * promote views debounced click listeners, and each listener forwards to the activity's onClick.
 * unbind clears the same ten fields afterwards. ActWithdrawals binds right after setContentView in
 * onCreate and unbinds in onDestroy, so the fields hold views only between those two calls.
 */
package valbevex.jiea.activity;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class ActWithdrawals$$ViewBinder<T extends ActWithdrawals> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView stops binding with the given description when an id is absent from the
   * layout, and castView does the same when the view is not of the field's type. So a layout
   * change that drops or retypes one of these views fails here, not later as a null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.canWithdrawTv = finder.castView((View) finder.findRequiredView(source, R.id.canwithdraw_tv, "field 'canwithdrawTv'"), R.id.canwithdraw_tv, "field 'canwithdrawTv'");
    target.actuallyWithdrawTv = finder.castView((View) finder.findRequiredView(source, R.id.actuallywithdraw_tv, "field 'actuallywithdrawTv'"), R.id.actuallywithdraw_tv, "field 'actuallywithdrawTv'");
    target.sliderNumber = finder.castView((View) finder.findRequiredView(source, R.id.sliderNumber_sl, "field 'sliderNumberSl'"), R.id.sliderNumber_sl, "field 'sliderNumberSl'");
    target.minValueTv = finder.castView((View) finder.findRequiredView(source, R.id.minvalue_tv, "field 'minvalueTv'"), R.id.minvalue_tv, "field 'minvalueTv'");
    target.maxValueTv = finder.castView((View) finder.findRequiredView(source, R.id.maxvalue_tv, "field 'maxvalueTv'"), R.id.maxvalue_tv, "field 'maxvalueTv'");
    target.periodLayout = finder.castView((View) finder.findRequiredView(source, R.id.period_ll, "field 'periodLl'"), R.id.period_ll, "field 'periodLl'");
    target.haveDataLayout = finder.castView((View) finder.findRequiredView(source, R.id.havedata_ll, "field 'havedataLl'"), R.id.havedata_ll, "field 'havedataLl'");
    target.noDataTv = finder.castView((View) finder.findRequiredView(source, R.id.nodata_tv, "field 'nodataTv'"), R.id.nodata_tv, "field 'nodataTv'");
    target.noDataLayout = finder.castView((View) finder.findRequiredView(source, R.id.nodata_ll, "field 'nodataLl'"), R.id.nodata_ll, "field 'nodataLl'");
    // The withdraw button is looked up once and the same view is used both for the field and for
    // attaching its listener.
    view = finder.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn' and method 'onClick'");
    target.withdrawBtn = finder.castView(view, R.id.withdraw_btn, "field 'withdrawBtn'");
    view.setOnClickListener(new WithdrawalsWithdrawClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'")).setOnClickListener(new WithdrawalsTitleLeftClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.promote_btn, "method 'onClick'")).setOnClickListener(new WithdrawalsPromoteClickListener(this, target));
  }

  /**
   * Nulls the ten fields that bind set; the click listeners are not removed from their views.
   */
  @Override public void unbind(T target) {
    target.canWithdrawTv = null;
    target.actuallyWithdrawTv = null;
    target.sliderNumber = null;
    target.minValueTv = null;
    target.maxValueTv = null;
    target.periodLayout = null;
    target.haveDataLayout = null;
    target.noDataTv = null;
    target.noDataLayout = null;
    target.withdrawBtn = null;
  }

  /**
   * DebouncingOnClickListener drops a click that arrives while an earlier one is still pending.
   * doClick then hands the view to ActWithdrawals.onClick, which picks the action by the view's
   * id. The other two listeners below have the same shape.
   */
  static final class WithdrawalsWithdrawClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActWithdrawals target;

    WithdrawalsWithdrawClickListener(ActWithdrawals$$ViewBinder binder, ActWithdrawals target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards title-left taps, which set RESULT_OK and close the screen.
   */
  static final class WithdrawalsTitleLeftClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActWithdrawals target;

    WithdrawalsTitleLeftClickListener(ActWithdrawals$$ViewBinder binder, ActWithdrawals target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards promote taps, which either close the screen or open ActCredit first, depending on the
   * int_data extra.
   */
  static final class WithdrawalsPromoteClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActWithdrawals target;

    WithdrawalsPromoteClickListener(ActWithdrawals$$ViewBinder binder, ActWithdrawals target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
