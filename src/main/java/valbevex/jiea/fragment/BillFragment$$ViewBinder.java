/*
 * Connects the three annotated view fields of BillFragment to views in an inflated layout, and
 * clears them again. bind casts the untyped target to BillFragment and passes it to bindViews.
 * bindViews looks up each id with findRequiredView and checks its type with castView. unbind goes
 * through releaseViews, which nulls the same three fields, so the fragment holds no views once it
 * is unbound.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.TitleBarLayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class BillFragment$$ViewBinder<T extends BillFragment> implements ButterKnife.ViewBinder {
    public void releaseViews(T target) {
        target.titleBarLayout = null;
        target.billList = null;
        target.emptyLayout = null;
    }

    public void bindViews(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field name goes with each id into any message ButterKnife raises when that
        // view is missing or has another type.
        target.titleBarLayout = (TitleBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_layout, "field 'mTitleBarLayout'"), R.id.title_bar_layout, "field 'mTitleBarLayout'");
        target.billList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.bill_rv, "field 'billRv'"), R.id.bill_rv, "field 'billRv'");
        target.emptyLayout = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.emptylayout_el, "field 'emptylayoutEl'"), R.id.emptylayout_el, "field 'emptylayoutEl'");
    }

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        bindViews(finder, (T) (BillFragment) target, source);
    }

    @Override
    public void unbind(Object target) {
        releaseViews((T) (BillFragment) target);
    }
}
