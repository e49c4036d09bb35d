/*
 * Binds FraMessage's list, swipe-refresh and empty-state views by id, and nulls those three fields
 * on unbind. No click listeners are set here. A missing or wrongly typed view fails the bind with
 * the description passed alongside its id.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class FraMessage$$ViewBinder<T extends FraMessage> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.messageRv = finder.castView((View) finder.findRequiredView(source, R.id.message_rv, "field 'messageRv'"), R.id.message_rv, "field 'messageRv'");
        target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh_Layout, "field 'refreshLayout'"), R.id.refresh_Layout, "field 'refreshLayout'");
        target.emptyLayout = finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'"), R.id.empty_layout, "field 'emptyLayout'");
    }

    @Override
    public void unbind(T target) {
        target.messageRv = null;
        target.refreshLayout = null;
        target.emptyLayout = null;
    }
}
