/*
 * Binds the detail screen's title bar, date and text views and empty layout from the source into
 * an ActMessageDetails. Clicks on the left title button go to the target's onClick through a
 * debouncing listener. unbind nulls the four fields, and the activity's load callback reads the
 * nulled emptyLayout to know the screen is gone.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ActMessageDetails$$ViewBinder<T extends ActMessageDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
    target.titleBarLayout = finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.date_tv, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.context_tv, "field 'contextTv'");
    target.contextTv = finder.castView(view, R.id.context_tv, "field 'contextTv'");
    // emptyLayout is the field the load callback tests for null, so unbinding it marks the views
    // as released.
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    // The left title button is only a click source and is kept in no field.
    view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    ((View) view)
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
  }

  /**
   * Run from the activity's onDestroy through ButterKnife.unbind, after which late network answers
   * find emptyLayout null.
   */
  @Override public void unbind(T target) {
    target.titleBarLayout = null;
    target.dateTv = null;
    target.contextTv = null;
    target.emptyLayout = null;
  }
}
