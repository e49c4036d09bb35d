/*
 * Binds ActResetDealPwdForget's title bar, phone and code inputs, code image and next button. It
 * sends clicks on the code image, the next button and the title bar's left button to the
 * activity's onClick. Every lookup is required, so a layout missing any of these ids fails at bind
 * time. unbind nulls the five fields while the listeners remain on the views.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class ActResetDealPwdForget$$ViewBinder<T extends ActResetDealPwdForget> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reset_deal_pwd_for_title_bar_layout, "field 'resetDealPwdForTitleBarLayout'");
    target.titleBarLayout = finder.castView(view, R.id.reset_deal_pwd_for_title_bar_layout,
        "field 'resetDealPwdForTitleBarLayout'");
    view = finder.findRequiredView(source, R.id.reset_deal_pwd_for_phone_et, "field 'resetDealPwdForPhoneEt'");
    target.phoneEt = finder.castView(view, R.id.reset_deal_pwd_for_phone_et, "field 'resetDealPwdForPhoneEt'");
    view = finder.findRequiredView(source, R.id.reset_deal_pwd_for_code_et, "field 'resetDealPwdForCodeEt'");
    target.codeEt = finder.castView(view, R.id.reset_deal_pwd_for_code_et, "field 'resetDealPwdForCodeEt'");
    // The code image is both a field and a click target; tapping it reaches refreshCode through
    // onClick.
    view = finder.findRequiredView(source, R.id.reset_deal_pwd_for_image_check,
        "field 'resetDealPwdForImageCheck' and method 'onClick'");
    target.codeImage = finder.castView(view, R.id.reset_deal_pwd_for_image_check,
        "field 'resetDealPwdForImageCheck'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onClick(v);

      }});
    // The next button's click and the Enter key both end in validateAndNext.
    view = finder.findRequiredView(source, R.id.reset_deal_pwd_for_next_bt, "field 'resetDealPwdForNextBt' and method 'onClick'");
    target.nextButton = finder.castView(view, R.id.reset_deal_pwd_for_next_bt, "field 'resetDealPwdForNextBt'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onClick(v);

      }});
    // Back button: listener only, no field.
    view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onClick(v);

      }});
  }

  @Override public void unbind(T target) {
    target.titleBarLayout = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.codeImage = null;
    target.nextButton = null;
  }
}
