/*
 * Binds the More screen. Nine views are looked up as required and stored on the activity. Seven
 * views, two of them held in no field, get a listener that forwards to the activity's single
 * onClick, which tells them apart by id. The binding steps follow one pattern: find the view,
 * store it in its field where there is one, then attach the click forwarder to that same view
 * object before the local variable is reused. unbind nulls the nine fields and leaves the
 * listeners in place.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class MoreActivity$$ViewBinder<T extends valbevex.jiea.activity.mine.MoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.more_title_bar_layout, "field 'moreTitleBarLayout'");
    target.titleBar = finder.castView(view, R.id.more_title_bar_layout, "field 'moreTitleBarLayout'");
    // The description names both bindings because this view is stored in a field and also receives
    // the click forwarder.
    view = finder.findRequiredView(source, R.id.more_reset_deal_rl, "field 'moreResetDealRl' and method 'onClick'");
    target.resetDealLayout = finder.castView(view, R.id.more_reset_deal_rl, "field 'moreResetDealRl'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.more_reset_login_rl, "field 'moreResetLoginRl' and method 'onClick'");
    target.resetLoginLayout = finder.castView(view, R.id.more_reset_login_rl, "field 'moreResetLoginRl'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.more_one_ll, "field 'moreOneLl'");
    target.oneLayout = finder.castView(view, R.id.more_one_ll, "field 'moreOneLl'");
    // lineView is declared as a plain View, so it is stored without castView.
    view = finder.findRequiredView(source, R.id.more_line_v, "field 'moreLineV'");
    target.lineView = view;
    view = finder.findRequiredView(source, R.id.about_point_iv, "field 'aboutPointIv'");
    target.aboutPoint = finder.castView(view, R.id.about_point_iv, "field 'aboutPointIv'");
    view = finder.findRequiredView(source, R.id.more_feedback_rl, "field 'moreFeedbackRl' and method 'onClick'");
    target.feedbackLayout = finder.castView(view, R.id.more_feedback_rl, "field 'moreFeedbackRl'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.more_about_rl, "field 'moreAboutRl' and method 'onClick'");
    target.aboutLayout = finder.castView(view, R.id.more_about_rl, "field 'moreAboutRl'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.more_loginout_bt, "field 'moreLoginoutBt' and method 'onClick'");
    target.logoutButton = finder.castView(view, R.id.more_loginout_bt, "field 'moreLoginoutBt'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // title_left_btn and more_phone_rl are only click sources. No field keeps them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.more_phone_rl, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Every field assigned in bind is nulled here, so the activity must not touch them after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.resetDealLayout = null;
    target.resetLoginLayout = null;
    target.oneLayout = null;
    target.lineView = null;
    target.aboutPoint = null;
    target.feedbackLayout = null;
    target.aboutLayout = null;
    target.logoutButton = null;
  }
}
