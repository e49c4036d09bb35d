/*
 * Binds the deal-password code screen. Six required views go into the activity's fields. The
 * get-code text, the next button and the title bar's left button get click listeners that forward
 * to the activity's onClick. bind runs from ButterKnife.bind in onCreate, so every field is set
 * before the activity builds its countdown on the get-code view. unbind nulls all six fields and
 * is called from the activity's onDestroy. Any id missing from the layout makes findRequiredView
 * fail with the quoted description.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class ActResetDealPwdVerifyCode$$ViewBinder<T extends ActResetDealPwdVerifyCode> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reset_deal_pwd_verify_code_title_bar_layout, "field 'resetDealPwdVerifyCodeTitleBarLayout'");
    target.titleBar = finder.castView(view, R.id.reset_deal_pwd_verify_code_title_bar_layout, "field 'resetDealPwdVerifyCodeTitleBarLayout'");
    view = finder.findRequiredView(source, R.id.reset_deal_pwd_verify_code_tips_rl, "field 'resetDealPwdVerifyCodeTipsRl'");
    target.tipsLayout = finder.castView(view, R.id.reset_deal_pwd_verify_code_tips_rl, "field 'resetDealPwdVerifyCodeTipsRl'");
    view = finder.findRequiredView(source, R.id.reset_deal_pwd_verify_code_tips_tv, "field 'resetDealPwdVerifyCodeTipsTv'");
    target.tipsTv = finder.castView(view, R.id.reset_deal_pwd_verify_code_tips_tv, "field 'resetDealPwdVerifyCodeTipsTv'");
    view = finder.findRequiredView(source, R.id.reset_deal_pwd_verify_code_et, "field 'resetDealPwdVerifyCodeEt'");
    target.codeEt = finder.castView(view, R.id.reset_deal_pwd_verify_code_et, "field 'resetDealPwdVerifyCodeEt'");
    // The same view is cast into a field and then given a listener, so the get-code text acts both
    // as the countdown label and as a button.
    view = finder.findRequiredView(source, R.id.reset_deal_pwd_verify_code_tv, "field 'resetDealPwdVerifyCodeTv' and method 'onClick'");
    target.getCodeTv = finder.castView(view, R.id.reset_deal_pwd_verify_code_tv, "field 'resetDealPwdVerifyCodeTv'");
    view.setOnClickListener(new ResetCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.reset_deal_pwd_verify_code_next_bt, "field 'resetDealPwdVerifyCodeNextBt' and method 'onClick'");
    target.nextBtn = finder.castView(view, R.id.reset_deal_pwd_verify_code_next_bt, "field 'resetDealPwdVerifyCodeNextBt'");
    view.setOnClickListener(new ResetNextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    view.setOnClickListener(new ResetTitleLeftClickListener(this, target));
  }

  /**
   * Sets each bound field back to null; the click listeners set in bind are not removed.
   */
  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.tipsLayout = null;
    target.tipsTv = null;
    target.codeEt = null;
    target.getCodeTv = null;
    target.nextBtn = null;
  }

  /**
   * Each listener keeps only the activity and drops clicks that come too fast after another
   * through the inherited debounce. It then passes the view to onClick, which chooses the action
   * by id.
   */
  static final class ResetCodeClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActResetDealPwdVerifyCode target;

    ResetCodeClickListener(ActResetDealPwdVerifyCode$$ViewBinder binder, ActResetDealPwdVerifyCode target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class ResetNextClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActResetDealPwdVerifyCode target;

    ResetNextClickListener(ActResetDealPwdVerifyCode$$ViewBinder binder, ActResetDealPwdVerifyCode target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class ResetTitleLeftClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActResetDealPwdVerifyCode target;

    ResetTitleLeftClickListener(ActResetDealPwdVerifyCode$$ViewBinder binder, ActResetDealPwdVerifyCode target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
