/*
 * Looks up the message details layout's four required views, casts each one and stores it on the
 * activity. It also forwards clicks on the title bar's left button to the activity's onClick, and
 * unbind clears the four fields again.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class MessageDetailsActivity$$ViewBinder<T extends valbevex.jiea.activity.mine.MessageDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every one of
    // these views must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
    target.titleBar = finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv'");
    target.dateText = finder.castView(view, R.id.date_tv, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.context_tv, "field 'contextTv'");
    target.contextText = finder.castView(view, R.id.context_tv, "field 'contextTv'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the fields are cleared here; the left button keeps the listener set in bind.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.dateText = null;
    target.contextText = null;
    target.emptyLayout = null;
  }
}
