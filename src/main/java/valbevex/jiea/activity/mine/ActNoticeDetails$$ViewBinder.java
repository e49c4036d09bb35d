/*
 * Binds ActNoticeDetails's title bar and its three text views for title, date and body from the
 * source view, and sends clicks on the title bar's left button to the activity's onClick. Each
 * lookup is required, so all of these ids must exist in the layout. unbind nulls the four fields
 * but leaves the click listener on its view.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class ActNoticeDetails$$ViewBinder<T extends ActNoticeDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
    target.titleBarLayout = finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
    view = finder.findRequiredView(source, R.id.header_tv, "field 'headerTv'");
    target.headerTv = finder.castView(view, R.id.header_tv, "field 'headerTv'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.date_tv, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.context_tv, "field 'contextTv'");
    target.contextTv = finder.castView(view, R.id.context_tv, "field 'contextTv'");
    // Only a listener is attached here; no field stores this button.
    view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onClick(v);

      }});
  }

  @Override public void unbind(T target) {
    target.titleBarLayout = null;
    target.headerTv = null;
    target.dateTv = null;
    target.contextTv = null;
  }
}
