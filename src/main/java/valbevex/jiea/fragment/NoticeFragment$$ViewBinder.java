/*
 * Ties the notice screen's layout to its fragment: bind finds the pull-to-refresh container, the
 * notice list and the empty-state view by id and stores them in the fragment's fields. unbind
 * clears those fields once the view is gone.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;
import valbevex.jiea.view.EmptyLayout;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class NoticeFragment$$ViewBinder<T extends NoticeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is absent from the inflated view, and the quoted field
        // name is used only in that error message.
        target.refreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_Layout, "field 'refreshLayout'"), R.id.refresh_Layout, "field 'refreshLayout'");
        target.noticeRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.notice_rv, "field 'noticeRv'"), R.id.notice_rv, "field 'noticeRv'");
        target.emptyLayout = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'"), R.id.empty_layout, "field 'emptyLayout'");
    }

    @Override
    public void unbind(T target) {
        target.refreshLayout = null;
        target.noticeRv = null;
        target.emptyLayout = null;
    }
}
