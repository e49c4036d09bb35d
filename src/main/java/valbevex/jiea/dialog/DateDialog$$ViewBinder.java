/*
 * Binds the date dialog's two action texts and three wheels to its fields and routes both texts'
 * clicks to the dialog's onClick. bindViews looks up cancel and sure, stores each cast view and
 * attaches a debouncing listener to it, then binds the year, month and day wheels. clearViews
 * nulls all five fields on unbind.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;
import valbevex.jiea.view.wheel.WheelView;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DateDialog$$ViewBinder<T extends DateDialog>
        implements ButterKnife.ViewBinder<T> {
    public void clearViews(T target) {
        target.cancelTv = null;
        target.sureTv = null;
        target.yearWheel = null;
        target.monthWheel = null;
        target.dayWheel = null;
    }

    public void bindViews(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
        target.cancelTv = ((TextView) finder.castView(view, R.id.cancel_tv, "field 'cancelTv'"));
        // The view that was looked up receives both the field assignment and the listener, so the
        // listener sits on exactly the view the field holds.
        view.setOnClickListener(new CancelClickListener3(this, target));
        view = (View) finder.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
        target.sureTv = ((TextView) finder.castView(view, R.id.sure_tv, "field 'sureTv'"));
        view.setOnClickListener(new SureClickListener(this, target));
        target.yearWheel = ((WheelView) finder.castView((View) finder.findRequiredView(source, R.id.year_wheel, "field 'yearWheel'"), R.id.year_wheel, "field 'yearWheel'"));
        target.monthWheel = ((WheelView) finder.castView((View) finder.findRequiredView(source, R.id.month_wheel, "field 'monthWheel'"), R.id.month_wheel, "field 'monthWheel'"));
        target.dayWheel = ((WheelView) finder.castView((View) finder.findRequiredView(source, R.id.day_wheel, "field 'dayWheel'"), R.id.day_wheel, "field 'dayWheel'"));
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        bindViews(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        clearViews(target);
    }

  /**
   * DebouncingOnClickListener drops clicks that arrive before it re-enables itself after a handled
   * click, and doClick passes the view on. onClick tells cancel from sure by the view's id.
   */
  static final class CancelClickListener3 extends butterknife.internal.DebouncingOnClickListener {
    private final DateDialog target;

    CancelClickListener3(DateDialog$$ViewBinder binder, DateDialog target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class SureClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final DateDialog target;

    SureClickListener(DateDialog$$ViewBinder binder, DateDialog target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
