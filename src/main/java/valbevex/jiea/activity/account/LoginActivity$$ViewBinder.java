/*
 * Connects the views of the login layout to LoginActivity. bind looks up each view by id in the
 * given source, stores six of them in the activity's fields, and routes clicks from six views to
 * the activity's single onClick(View), which tells them apart by id. unbind clears the same six
 * fields for a target that was bound before; the click listeners stay on the views.
 */
package valbevex.jiea.activity.account;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: when an id is absent, the finder fails and uses the quoted text to
   * name the missing field or method. So the layout must contain every id looked up here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.username_et, "field 'usernameEt'");
    target.usernameEt = finder.castView(view, R.id.username_et, "field 'usernameEt'");
    view = finder.findRequiredView(source, R.id.passwd_et, "field 'passwdEt'");
    target.passwdEt = finder.castView(view, R.id.passwd_et, "field 'passwdEt'");
    // submit_bt is both kept as a field and given a click listener; the listener goes on the same
    // view the lookup returned.
    view = finder.findRequiredView(source, R.id.submit_bt, "field 'submitBt' and method 'onClick'");
    target.submitBt = finder.castView(view, R.id.submit_bt, "field 'submitBt'");
    // ButterKnife's debouncing listener drops a click that arrives right after another, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_title_bar_layout, "field 'loginTitleBarLayout'");
    target.loginTitleBarLayout = finder.castView(view, R.id.login_title_bar_layout, "field 'loginTitleBarLayout'");
    view = finder.findRequiredView(source, R.id.login_line1, "field 'loginLine1'");
    // The divider lines are stored as plain View, so no cast is needed.
    target.loginLine1 = view;
    view = finder.findRequiredView(source, R.id.login_line2, "field 'loginLine2'");
    target.loginLine2 = view;
    // From here on, views are looked up only to attach listeners, and no field keeps them.
    view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.quicklogin_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_pas_bt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rightText_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_reg_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the six fields are cleared; the listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.usernameEt = null;
    target.passwdEt = null;
    target.submitBt = null;
    target.loginTitleBarLayout = null;
    target.loginLine1 = null;
    target.loginLine2 = null;
  }
}
