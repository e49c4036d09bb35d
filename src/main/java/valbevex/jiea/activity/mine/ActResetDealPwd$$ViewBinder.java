/*
 * Binds ActResetDealPwd's two option rows and its title bar, and makes the rows and the title
 * bar's left button call the activity's onClick. The quoted descriptions only appear in
 * ButterKnife's error messages when a view is missing or has the wrong type, so their names need
 * not match the fields. unbind nulls the three fields; the listeners stay attached.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class ActResetDealPwd$$ViewBinder<T extends ActResetDealPwd> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view is stored in a field and given a listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.reset_deal_pwd_rl1, "field 'resetDealPwdRl1' and method 'onClick'");
    target.rememberPwdLayout = finder.castView(view, R.id.reset_deal_pwd_rl1, "field 'resetDealPwdRl1'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onClick(v);

      }});
    view = finder.findRequiredView(source, R.id.reset_deal_pwd_rl2, "field 'resetDealPwdRl2' and method 'onClick'");
    target.forgetPwdLayout = finder.castView(view, R.id.reset_deal_pwd_rl2, "field 'resetDealPwdRl2'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onClick(v);

      }});
    view = finder.findRequiredView(source, R.id.reset_deal_pwd_title_bar_layout, "field 'resetDealPwdTitleBarLayout'");
    target.titleBarLayout = finder.castView(view, R.id.reset_deal_pwd_title_bar_layout,
        "field 'resetDealPwdTitleBarLayout'");
    view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onClick(v);

      }});
  }

  @Override public void unbind(T target) {
    target.rememberPwdLayout = null;
    target.forgetPwdLayout = null;
    target.titleBarLayout = null;
  }
}
