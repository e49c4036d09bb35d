/*
 * Binds the message center's title bar, tab strip and pager from the source into an
 * ActMessageCenter. It also sends clicks on the left title button to the target's onClick through
 * a debouncing listener. unbind nulls the three fields that bind set.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ActMessageCenter$$ViewBinder<T extends ActMessageCenter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
    target.titleBarLayout = finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    // The layout id is vp, but the value lands in the target's viewPager field.
    target.viewPager = finder.castView(view, R.id.vp, "field 'vp'");
    // This view is looked up only to attach the click listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    ((View) view)
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
  }

  /**
   * The title button's listener is not removed; only the stored view fields are cleared.
   */
  @Override public void unbind(T target) {
    target.titleBarLayout = null;
    target.tabs = null;
    target.viewPager = null;
  }
}
