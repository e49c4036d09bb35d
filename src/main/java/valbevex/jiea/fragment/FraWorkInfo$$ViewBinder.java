/*
 * Binds FraWorkInfo's fourteen view fields with ButterKnife's findRequiredView and castView, and
 * routes clicks on the work row, the entry-date row and the submit button to the fragment's single
 * onClick, which picks the action by view id. Each of the three listeners extends ButterKnife's
 * DebouncingOnClickListener and holds only the target, and unbind nulls the fields so the fragment
 * keeps no views after its view is destroyed.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class FraWorkInfo$$ViewBinder<T extends FraWorkInfo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.workStatusText = finder.castView((View) finder.findRequiredView(source, R.id.work_status_tv, "field 'workStatusTv'"), R.id.work_status_tv, "field 'workStatusTv'");
    target.workArrow = finder.castView((View) finder.findRequiredView(source, R.id.arrow_iv1, "field 'arrowIv1'"), R.id.arrow_iv1, "field 'arrowIv1'");
    target.entryTimeLayout = finder.castView((View)finder.findRequiredView(source, R.id.entry_time_parent_layout, "field 'entryTimeParentLayout'"), R.id.entry_time_parent_layout, "field 'entryTimeParentLayout'");
    target.entryArrow = finder.castView((View) finder.findRequiredView(source, R.id.arrow_iv2, "field 'arrowIv2'"), R.id.arrow_iv2, "field 'arrowIv2'");
    target.entryTimeText = finder.castView((View) finder.findRequiredView(source, R.id.entry_time_tv, "field 'entryTimeTv'"), R.id.entry_time_tv, "field 'entryTimeTv'");
    target.monthlyIncomeEdit = finder.castView((View) finder.findRequiredView(source, R.id.per_month_income_et, "field 'perMonthIncomeEt'"), R.id.per_month_income_et, "field 'perMonthIncomeEt'");
    target.annualIncomeEdit = finder.castView((View) finder.findRequiredView(source, R.id.year_income_et, "field 'yearIncomeEt'"), R.id.year_income_et, "field 'yearIncomeEt'");
    target.areaEdit = finder.castView((View) finder.findRequiredView(source, R.id.area_et, "field 'areaEt'"), R.id.area_et, "field 'areaEt'");
    target.telEdit = finder.castView((View) finder.findRequiredView(source, R.id.tel_et, "field 'telEt'"), R.id.tel_et, "field 'telEt'");
    target.extensionEdit = finder.castView((View) finder.findRequiredView(source, R.id.extension_et, "field 'extensionEt'"), R.id.extension_et, "field 'extensionEt'");
    View view;
    // The submit button is both a field and a click target, so it is looked up once and the same
    // view is cast into submitButton and given the listener.
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'OnClick'");
    target.submitButton = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    // The binder itself is passed in but not kept by the listener; only the target is stored.
    view.setOnClickListener(new WorkInfoSubmitClickListener(this, target));
    target.editableLayout = finder.castView((View)finder.findRequiredView(source, R.id.editable_layout, "field 'editableLayout'"), R.id.editable_layout, "field 'editableLayout'");
    target.noEditableList = finder.castView((View) finder.findRequiredView(source, R.id.no_editable_layout, "field 'noEditableLayout'"), R.id.no_editable_layout, "field 'noEditableLayout'");
    target.emptyLayout = finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'"), R.id.empty_layout, "field 'emptyLayout'");
    // The work and entry-date rows get only a listener and no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.work_layout, "method 'OnClick'");
    view.setOnClickListener(new WorkLayoutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.entry_time_layout, "method 'OnClick'");
    view.setOnClickListener(new EntryTimeClickListener(this, target));
  }

  /**
   * Only the fields are cleared; the three listeners stay on the views and still point at the
   * target.
   */
  @Override public void unbind(T target) {
    target.workStatusText = null;
    target.workArrow = null;
    target.entryTimeLayout = null;
    target.entryArrow = null;
    target.entryTimeText = null;
    target.monthlyIncomeEdit = null;
    target.annualIncomeEdit = null;
    target.areaEdit = null;
    target.telEdit = null;
    target.extensionEdit = null;
    target.submitButton = null;
    target.editableLayout = null;
    target.noEditableList = null;
    target.emptyLayout = null;
  }

  /**
   * ButterKnife's debouncing base drops a second click that arrives before the first has been
   * processed, then calls doClick; all three listeners share this behaviour.
   */
  static final class WorkInfoSubmitClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final FraWorkInfo target;

    WorkInfoSubmitClickListener(FraWorkInfo$$ViewBinder binder, FraWorkInfo target) {
      this.target = target;
    }

    /**
     * Every listener calls the same target.onClick(v), so the view's id is what separates the
     * three actions.
     */
    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class WorkLayoutClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final FraWorkInfo target;

    WorkLayoutClickListener(FraWorkInfo$$ViewBinder binder, FraWorkInfo target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class EntryTimeClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final FraWorkInfo target;

    EntryTimeClickListener(FraWorkInfo$$ViewBinder binder, FraWorkInfo target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
