/*
 * Connects ActLoginResetPwd to its layout. bind stores the title bar, the new-password field and
 * the submit button in the activity's fields. It also gives the submit and title-left views
 * debounced listeners that forward to the activity's onClick. unbind nulls the three fields, and
 * the listeners stay on the views.
 */
package valbevex.jiea.activity.account;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class ActLoginResetPwd$$ViewBinder<T extends ActLoginResetPwd> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type stops binding, naming the field from the description
   * string.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.titleBarLayout = finder.castView((View) finder.findRequiredView(source, R.id.login_reset_title_bar_layout, "field 'loginResetTitleBarLayout'"), R.id.login_reset_title_bar_layout, "field 'loginResetTitleBarLayout'");
    target.resetPasswdEt = finder.castView((View) finder.findRequiredView(source, R.id.login_reset_et, "field 'loginResetEt'"), R.id.login_reset_et, "field 'loginResetEt'");
    view = finder.findRequiredView(source, R.id.login_reset_submit_bt, "field 'loginResetSubmitBt' and method 'onClick'");
    target.submitBt = finder.castView(view, R.id.login_reset_submit_bt, "field 'loginResetSubmitBt'");
    view.setOnClickListener(new ResetPwdSubmitClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'")).setOnClickListener(new ResetPwdTitleLeftClickListener(this, target));
  }

  /**
   * Nulls only the three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.titleBarLayout = null;
    target.resetPasswdEt = null;
    target.submitBt = null;
  }

  /**
   * DebouncingOnClickListener drops a click while an earlier one is still pending; doClick passes
   * the view to onClick, which submits the reset.
   */
  static final class ResetPwdSubmitClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActLoginResetPwd target;

    ResetPwdSubmitClickListener(ActLoginResetPwd$$ViewBinder binder, ActLoginResetPwd target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Title-left taps reach onClick, which closes the screen.
   */
  static final class ResetPwdTitleLeftClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActLoginResetPwd target;

    ResetPwdTitleLeftClickListener(ActLoginResetPwd$$ViewBinder binder, ActLoginResetPwd target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
