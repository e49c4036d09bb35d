/*
 * Connects the password reset layout to LoginResetPwdActivity. bind looks up the title bar, the
 * new-password input and the submit button by id, stores them in the activity, and sends clicks
 * from the submit button and from title_left_btn to the activity's onClick. unbind clears those
 * three fields.
 */
package valbevex.jiea.activity.account;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginResetPwdActivity$$ViewBinder<T extends LoginResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted descriptions name fields such as loginResetTitleBarLayout, while the value goes
    // into titleBarLayout. The text appears only in the failure message when an id is missing.
    view = finder.findRequiredView(source, R.id.login_reset_title_bar_layout, "field 'loginResetTitleBarLayout'");
    target.titleBarLayout = finder.castView(view, R.id.login_reset_title_bar_layout, "field 'loginResetTitleBarLayout'");
    view = finder.findRequiredView(source, R.id.login_reset_et, "field 'loginResetEt'");
    target.loginResetEt = finder.castView(view, R.id.login_reset_et, "field 'loginResetEt'");
    view = finder.findRequiredView(source, R.id.login_reset_submit_bt, "field 'loginResetSubmitBt' and method 'onClick'");
    target.loginResetSubmitBt = finder.castView(view, R.id.login_reset_submit_bt, "field 'loginResetSubmitBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBarLayout = null;
    target.loginResetEt = null;
    target.loginResetSubmitBt = null;
  }
}
