/*
 * Connects the settled-loan list and its empty view to HaveSettleActivity's fields, and sends
 * back-button clicks to its onClick. Both views and title_left_btn are required, so a missing id
 * or a wrong type fails the bind. unbindViews nulls both fields, and HaveSettleActivity's list
 * callback checks for that.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.R;
import valbevex.jiea.view.EmptyLayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class HaveSettleActivity$$ViewBinder<T extends HaveSettleActivity> implements ButterKnife.ViewBinder {

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        bindViews(finder, (T) target, source);
    }

    @Override
    public void unbind(Object target) {
        unbindViews((T) target);
    }

    /**
     * After this both fields are null; SettledListCallback tests for that before using them.
     */
    public void unbindViews(T target) {
        target.haveSettleRv = null;
        target.emptyLayout = null;
    }

    public void bindViews(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.havesettle_rv, "field 'havesettleRv'");
        target.haveSettleRv = (RecyclerView) finder.castView(view, R.id.havesettle_rv, "field 'havesettleRv'");
        view = (View)finder.findRequiredView(source, R.id.emptylayout_el, "field 'emptylayoutEl'");
        target.emptyLayout = (EmptyLayout) finder.castView(view, R.id.emptylayout_el, "field 'emptylayoutEl'");

        view = (View)finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
        view.setOnClickListener(new HaveSettleBackListener(this, target));
    }

  /**
   * Forwards to onClick. The debouncing base drops repeat clicks until its posted re-enable runs.
   */
  static final class HaveSettleBackListener extends butterknife.internal.DebouncingOnClickListener {
    private final HaveSettleActivity target;

    HaveSettleBackListener(HaveSettleActivity$$ViewBinder binder, HaveSettleActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
