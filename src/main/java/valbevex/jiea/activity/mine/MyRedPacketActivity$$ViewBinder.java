/*
 * Binds the red packet list, its swipe-refresh layout and the empty layout to the activity. Clicks
 * on the title bar's left button go to the activity's onClick. unbind clears the three fields
 * again.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class MyRedPacketActivity$$ViewBinder<T extends valbevex.jiea.activity.mine.MyRedPacketActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.red_packet_rv, "field 'redPacketRv'");
    target.recyclerView = finder.castView(view, R.id.red_packet_rv, "field 'redPacketRv'");
    view = finder.findRequiredView(source, R.id.refresh_Layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_Layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    // The back button is only a click source; no field holds it, so unbind does not touch it.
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
   * After unbind these fields are null, which hideRefresh and showRefresh check before using
   * refreshLayout.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
  }
}
