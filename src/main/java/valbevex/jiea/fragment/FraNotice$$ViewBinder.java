/*
 * Binds the three FraNotice views (the swipe-refresh layout, the notice list and the empty-state
 * layout) with ButterKnife's findRequiredView and castView, and unbind nulls them so the fragment
 * keeps no views after its view is destroyed.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class FraNotice$$ViewBinder<T extends FraNotice> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.refreshLayout = finder.castView((View)finder.findRequiredView(source, R.id.refresh_Layout, "field 'refreshLayout'"), R.id.refresh_Layout, "field 'refreshLayout'");
    target.noticeRecycler = finder.castView((View) finder.findRequiredView(source, R.id.notice_rv, "field 'noticeRv'"),R.id.notice_rv, "field 'noticeRv'");
    target.emptyLayout = finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'"), R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.noticeRecycler = null;
    target.emptyLayout = null;
  }
}
