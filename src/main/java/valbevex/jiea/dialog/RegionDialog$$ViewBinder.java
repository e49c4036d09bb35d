/*
 * Connects RegionDialog to its layout. The cancel and sure TextViews go into fields and also get
 * click listeners that call onButtonClick, and the three WheelViews go into fields only. Each
 * lookup fails with an error naming the missing field, and for cancel and sure the error names the
 * method too. Unbinding sets all five fields to null but leaves the click listeners on the views.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;
import valbevex.jiea.view.wheel.WheelView;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RegionDialog$$ViewBinder<T extends RegionDialog> implements ButterKnife.ViewBinder {
  public void unbindViews(T target) {
    target.cancelTv = null;
    target.sureTv = null;
    target.provinceWheel = null;
    target.cityWheel = null;
    target.districtWheel = null;
  }

  public void bindViews(ButterKnife.Finder finder, final T target, Object source) {
    // One lookup serves both the field and the listener, so the view that gets cast is the same
    // one that receives clicks.
    View view = (View) finder.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = (TextView) finder.castView(view, R.id.cancel_tv, "field 'cancelTv'");
    view.setOnClickListener(new RegionCancelClickListener(this, target));
    View view1 = (View) finder.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = (TextView) finder.castView(view1, R.id.sure_tv, "field 'sureTv'");
    view1.setOnClickListener(new RegionSureClickListener(this, target));
    target.provinceWheel = (WheelView) finder.castView(
        (View) finder.findRequiredView(source, R.id.province_wheel, "field 'provinceWheel'"),
        R.id.province_wheel, "field 'provinceWheel'");
    target.cityWheel = (WheelView) finder.castView(
        (View) finder.findRequiredView(source, R.id.city_wheel, "field 'cityWheel'"), R.id.city_wheel,
        "field 'cityWheel'");
    target.districtWheel = (WheelView) finder.castView(
        (View) finder.findRequiredView(source, R.id.district_wheel, "field 'districtWheel'"),
        R.id.district_wheel, "field 'districtWheel'");
  }

  @Override public void bind(ButterKnife.Finder finder, Object target, Object source) {
    // The cast accepts only a RegionDialog or a subclass; any other target throws
    // ClassCastException.
    bindViews(finder, (T) (RegionDialog) target, source);
  }

  @Override public void unbind(Object target) {
    unbindViews((T) (RegionDialog) target);
  }

  /**
   * Both listener classes ignore a click that comes right after another, so a double tap on sure
   * reports the region once.
   */
  static final class RegionCancelClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final RegionDialog target;

    RegionCancelClickListener(RegionDialog$$ViewBinder binder, RegionDialog target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onButtonClick(v);
    }
  }

  static final class RegionSureClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final RegionDialog target;

    RegionSureClickListener(RegionDialog$$ViewBinder binder, RegionDialog target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onButtonClick(v);
    }
  }
}
