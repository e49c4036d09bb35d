/*
 * Binds OverdueProgressActivity's tab strip, pager and empty-state view to its fields, and routes
 * the title bar's back button to the activity's onClick. unbind nulls the three fields, which
 * OverdueProgressCallback tests before it touches the views.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class OverdueProgressActivity$$ViewBinder<T extends OverdueProgressActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.list_vp, "field 'listVp'");
        target.listVp = finder.castView(view, R.id.list_vp, "field 'listVp'");
        // The view lands in the emptyLayout field. The description string appears only in the
        // exception raised when the id is missing.
        view = finder.findRequiredView(source, R.id.emptylayout_el, "field 'emptylayoutEl'");
        target.emptyLayout = finder.castView(view, R.id.emptylayout_el, "field 'emptylayoutEl'");
        view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
        view.setOnClickListener(new OverdueProgressTitleLeftClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.tabs = null;
        target.listVp = null;
        target.emptyLayout = null;
    }

  /**
   * Debounced by the ButterKnife base class, then forwarded so that onClick can finish the screen.
   */
  static final class OverdueProgressTitleLeftClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final OverdueProgressActivity target;

    OverdueProgressTitleLeftClickListener(OverdueProgressActivity$$ViewBinder binder, OverdueProgressActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
