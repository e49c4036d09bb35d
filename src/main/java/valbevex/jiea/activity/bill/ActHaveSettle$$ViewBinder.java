/*
 * Binds ActHaveSettle's views. The list and the empty layout are looked up by id, cast and stored
 * on the target, and the back button's clicks are forwarded through a debouncing listener to
 * target.onClick. A missing id or a wrong view type makes bind throw. unbind clears the two fields
 * but leaves the listener on the view.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.R;
import valbevex.jiea.view.EmptyLayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class ActHaveSettle$$ViewBinder<T extends valbevex.jiea.activity.bill.ActHaveSettle> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.havesettle_rv, "field 'havesettleRv'");
        target.settleRv = (RecyclerView) finder.castView(view, R.id.havesettle_rv, "field 'havesettleRv'");
        view = (View) finder.findRequiredView(source, R.id.emptylayout_el, "field 'emptylayoutEl'");
        target.emptyLayout = (EmptyLayout) finder.castView(view, R.id.emptylayout_el, "field 'emptylayoutEl'");
        view = (View) finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
        view.setOnClickListener(new HaveSettleBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.settleRv = null;
        target.emptyLayout = null;
    }

  /**
   * Only the target is kept. doClick passes the tapped view on, so onClick can switch on its id.
   */
  static final class HaveSettleBackClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final valbevex.jiea.activity.bill.ActHaveSettle target;

    HaveSettleBackClickListener(ActHaveSettle$$ViewBinder binder, valbevex.jiea.activity.bill.ActHaveSettle target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
