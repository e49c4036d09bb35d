/*
 * Assigns FraBill's title bar, bill list and empty layout from the layout by id, casting each to
 * its widget type, and nulls the three fields on unbind. No click listeners are set here; FraBill
 * attaches its own in initViews.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.TitleBarLayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class FraBill$$ViewBinder<T extends FraBill> implements ButterKnife.ViewBinder {
  public void clearViews(T target) {
    target.titleBarLayout = null;
    target.billRecyclerView = null;
    target.emptyLayout = null;
  }

  /**
   * Each required lookup throws when its id is missing or the view has the wrong type, and the
   * message names the field.
   */
  public void bindViews(ButterKnife.Finder finder, T target, Object source) {
    target.titleBarLayout = ((TitleBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_layout, "field 'mTitleBarLayout'"), R.id.title_bar_layout, "field 'mTitleBarLayout'"));
    target.billRecyclerView = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.bill_rv, "field 'billRv'"), R.id.bill_rv, "field 'billRv'"));
    target.emptyLayout = ((EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.emptylayout_el, "field 'emptylayoutEl'"), R.id.emptylayout_el, "field 'emptylayoutEl'"));
  }

  @Override
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    bindViews(finder, (T) (FraBill) target, source);
  }

  @Override
  public void unbind(Object target) {
    clearViews((T) (FraBill) target);
  }
}
