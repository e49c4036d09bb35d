/*
 * Fills MessageFragment's list, pull-to-refresh and empty-state fields from its inflated layout,
 * and clears them again later. bind finds each id, fails with the quoted field text if the layout
 * lacks it, then casts the view to the field's type.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;
import valbevex.jiea.view.EmptyLayout;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_rv, "field 'messageRv'");
        target.messageRecyclerView = finder.castView(view, R.id.message_rv, "field 'messageRv'");
    view = finder.findRequiredView(source, R.id.refresh_Layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_Layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
  }

  /**
   * Nulls the fields once the view is gone, which is why the fragment's refresh helpers test
   * refreshLayout for null before using it.
   */
  @Override public void unbind(T target) {
    target.messageRecyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
  }
}
