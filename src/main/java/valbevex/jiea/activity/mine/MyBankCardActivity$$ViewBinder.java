/*
 * Binds the bank card screen's title bar, no-card text, card list and empty layout to the
 * activity. Clicks on the title bar's left button and on its right text both go to the activity's
 * onClick. unbind clears the four fields again.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class MyBankCardActivity$$ViewBinder<T extends valbevex.jiea.activity.mine.MyBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with its description if the id is missing from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
    target.titleBar = finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
    view = finder.findRequiredView(source, R.id.no_card_tv, "field 'noCardTv'");
    target.noCardText = finder.castView(view, R.id.no_card_tv, "field 'noCardTv'");
    view = finder.findRequiredView(source, R.id.card_rv, "field 'cardRv'");
    target.cardRecycler = finder.castView(view, R.id.card_rv, "field 'cardRv'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // The right text gets its forwarder even when hidden. The activity makes it visible only in
    // selection mode, so in other modes it can't be tapped.
    view = finder.findRequiredView(source, R.id.rightText_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.noCardText = null;
    target.cardRecycler = null;
    target.emptyLayout = null;
  }
}
