/*
 * Binds ActMyBankCard's title bar, no-card hint, card list and empty/error layout from the source
 * view, and sends clicks on the title bar's left button to the activity's onClick. bind must run
 * after the layout is set and before those fields are used. unbind nulls the four fields but
 * leaves the click listener on its view.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class ActMyBankCard$$ViewBinder<T extends ActMyBankCard> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
    target.titleBarLayout = finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
    view = finder.findRequiredView(source, R.id.no_card_tv, "field 'noCardTv'");
    target.noCardTv = finder.castView(view, R.id.no_card_tv, "field 'noCardTv'");
    view = finder.findRequiredView(source, R.id.card_rv, "field 'cardRv'");
    target.cardRv = finder.castView(view, R.id.card_rv, "field 'cardRv'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    // This button is looked up only for its click. No field keeps it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onClick(v);

      }});
  }

  @Override public void unbind(T target) {
    target.titleBarLayout = null;
    target.noCardTv = null;
    target.cardRv = null;
    target.emptyLayout = null;
  }
}
