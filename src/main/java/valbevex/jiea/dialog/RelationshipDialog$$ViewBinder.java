/*
 * Connects RelationshipDialog to its layout. It puts the list, the sure TextView, the input
 * EditText and the input layout into the dialog's fields, and only the sure view gets a click
 * listener that calls onButtonClick. List item clicks and text changes are wired by the dialog
 * itself in setupViews. Each lookup fails with an error naming the missing field, and unbinding
 * sets all four fields to null.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RelationshipDialog$$ViewBinder<T extends RelationshipDialog> implements ButterKnife.ViewBinder {
  public void unbindViews(T target) {
    target.lv = null;
    target.sureTv = null;
    target.inputEt = null;
    target.inputLayout = null;
  }

  public void bindViews(ButterKnife.Finder finder, final T target, Object source) {
    target.lv = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv,
        "field 'lv'");
    // One lookup serves both the sureTv field and its click listener.
    View view = (View) finder.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = (TextView) finder.castView(view, R.id.sure_tv, "field 'sureTv'");
    view.setOnClickListener(new RelationshipSureClickListener(this, target));
    target.inputEt = (EditText) finder.castView(
        (View) finder.findRequiredView(source, R.id.input_et, "field 'inputEt'"), R.id.input_et,
        "field 'inputEt'");
    target.inputLayout = (LinearLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.input_layout, "field 'inputLayout'"),
        R.id.input_layout, "field 'inputLayout'");
  }

  @Override public void bind(ButterKnife.Finder finder, Object target, Object source) {
    // The cast accepts only a RelationshipDialog or a subclass; any other target throws
    // ClassCastException.
    bindViews(finder, (T) (RelationshipDialog) target, source);
  }

  @Override public void unbind(Object target) {
    unbindViews((T) (RelationshipDialog) target);
  }

  /**
   * Ignores a click that comes right after another, so a double tap sends the typed text only
   * once.
   */
  static final class RelationshipSureClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final RelationshipDialog target;

    RelationshipSureClickListener(RelationshipDialog$$ViewBinder binder, RelationshipDialog target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onButtonClick(v);
    }
  }
}
