/*
 * Connects ActLogin to its layout. bind looks up each required view and casts it into the activity
 * field. It gives the submit, forgot-password, quick-login, register, title-left and right-text
 * views debounced click listeners that all forward to ActLogin.onClick. The two underline views
 * are stored as plain Views. unbind nulls the ten fields; ActLogin binds in onCreate and unbinds
 * in onDestroy.
 */
package valbevex.jiea.activity.account;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class ActLogin$$ViewBinder<T extends ActLogin> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type stops binding with the description string. Each view
   * that is both a field and a click target is looked up once and reused for both.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.usernameEt = finder.castView((View) finder.findRequiredView(source, R.id.username_et, "field 'usernameEt'"), R.id.username_et, "field 'usernameEt'");
    target.passwdEt = finder.castView((View) finder.findRequiredView(source, R.id.passwd_et, "field 'passwdEt'"), R.id.passwd_et, "field 'passwdEt'");
    view = finder.findRequiredView(source, R.id.submit_bt, "field 'submitBt' and method 'onClick'");
    target.submitBt = finder.castView(view, R.id.submit_bt, "field 'submitBt'");
    view.setOnClickListener(new LoginSubmitClickListener(this, target));
    target.titleBarLayout = finder.castView((View) finder.findRequiredView(source, R.id.login_title_bar_layout, "field 'loginTitleBarLayout'"), R.id.login_title_bar_layout, "field 'loginTitleBarLayout'");
    target.usernameTitleIv = finder.castView((View) finder.findRequiredView(source, R.id.username_title_iv, "field 'usernameTitleIv'"), R.id.username_title_iv, "field 'usernameTitleIv'");
    view = finder.findRequiredView(source, R.id.forget_pas_bt, "field 'forgetPasBt' and method 'onClick'");
    target.forgetPasBt = finder.castView(view, R.id.forget_pas_bt, "field 'forgetPasBt'");
    view.setOnClickListener(new LoginForgetPwdClickListener(this, target));
    view = finder.findRequiredView(source, R.id.quicklogin_tv, "field 'quickloginTv' and method 'onClick'");
    target.quickLoginTv = finder.castView(view, R.id.quicklogin_tv, "field 'quickloginTv'");
    view.setOnClickListener(new LoginQuickLoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.login_reg_ll, "field 'loginRegLl' and method 'onClick'");
    target.loginRegLayout = finder.castView(view, R.id.login_reg_ll, "field 'loginRegLl'");
    view.setOnClickListener(new LoginRegisterClickListener(this, target));
    // No castView is needed, because both underline fields are typed as View.
    target.loginLine1 = finder.findRequiredView(source, R.id.login_line1, "field 'loginLine1'");
    target.loginLine2 = finder.findRequiredView(source, R.id.login_line2, "field 'loginLine2'");
    ((View) finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'")).setOnClickListener(new LoginTitleLeftClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.rightText_tv, "method 'onClick'")).setOnClickListener(new LoginRightTextClickListener(this, target));
  }

  /**
   * Nulls the ten fields set by bind; the listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.usernameEt = null;
    target.passwdEt = null;
    target.submitBt = null;
    target.titleBarLayout = null;
    target.usernameTitleIv = null;
    target.forgetPasBt = null;
    target.quickLoginTv = null;
    target.loginRegLayout = null;
    target.loginLine1 = null;
    target.loginLine2 = null;
  }

  /**
   * Every listener below has this shape. DebouncingOnClickListener drops a click while an earlier
   * one is still pending, and doClick passes the view to ActLogin.onClick, which chooses the
   * action by id.
   */
  static final class LoginSubmitClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActLogin target;

    LoginSubmitClickListener(ActLogin$$ViewBinder binder, ActLogin target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards forgot-password taps, which open the verify-code screen with type 0.
   */
  static final class LoginForgetPwdClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActLogin target;

    LoginForgetPwdClickListener(ActLogin$$ViewBinder binder, ActLogin target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards quick-login taps, which open the verify-code screen with type 1.
   */
  static final class LoginQuickLoginClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActLogin target;

    LoginQuickLoginClickListener(ActLogin$$ViewBinder binder, ActLogin target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards taps on the register row, which open the register screen.
   */
  static final class LoginRegisterClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActLogin target;

    LoginRegisterClickListener(ActLogin$$ViewBinder binder, ActLogin target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards title-left taps, which close the login screen.
   */
  static final class LoginTitleLeftClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActLogin target;

    LoginTitleLeftClickListener(ActLogin$$ViewBinder binder, ActLogin target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards taps on the title bar's right text to onClick.
   */
  static final class LoginRightTextClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActLogin target;

    LoginRightTextClickListener(ActLogin$$ViewBinder binder, ActLogin target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
