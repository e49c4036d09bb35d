/*
 * Wires the work-status dialog's five layout views to its fields, failing when any id is missing
 * from the source. The sure button is looked up once and used both as a field and as the click
 * source, forwarding taps to onSureClick through a debouncing listener. unbind nulls all five
 * fields.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WorkStatusDialog$$ViewBinder<T extends WorkStatusDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.rootLayout = finder.castView((View) finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'"), R.id.root_layout, "field 'rootLayout'");
    target.itemListView = finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    // The description names both uses, so a missing view reports the field and the method
    // together.
    view = finder.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTextView = finder.castView(view, R.id.sure_tv, "field 'sureTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSureClick(p0);
      }
    });
    target.inputLayout = finder.castView((View) finder.findRequiredView(source, R.id.input_layout, "field 'inputLayout'"), R.id.input_layout, "field 'inputLayout'");
    target.inputEditText = finder.castView((View) finder.findRequiredView(source, R.id.input_et, "field 'inputEt'"), R.id.input_et, "field 'inputEt'");
  }

  @Override public void unbind(T target) {
    target.rootLayout = null;
    target.itemListView = null;
    target.sureTextView = null;
    target.inputLayout = null;
    target.inputEditText = null;
  }
}
