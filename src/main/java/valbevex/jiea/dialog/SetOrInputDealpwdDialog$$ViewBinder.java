/*
 * Connects the password dialog's four layout views to its fields. bind looks each one up by
 * resource id in the given source and casts it to the field's type, with findRequiredView failing
 * when a view is missing. unbind sets every field back to null so the dialog no longer holds them.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class SetOrInputDealpwdDialog$$ViewBinder<T extends SetOrInputDealpwdDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.dealPwdGrid = finder.castView((View) finder.findRequiredView(source, R.id.set_deal_gpv, "field 'setDealGpv'"), R.id.set_deal_gpv, "field 'setDealGpv'");
    target.resetDealPwdView = finder.castView((View) finder.findRequiredView(source, R.id.reset_dealpwd, "field 'resetDealpwd'"), R.id.reset_dealpwd, "field 'resetDealpwd'");
    target.pwdInputTv = finder.castView((View) finder.findRequiredView(source, R.id.pwdinput_tv, "field 'pwdinputTv'"), R.id.pwdinput_tv, "field 'pwdinputTv'");
    target.pwdInputTitle = finder.castView((View) finder.findRequiredView(source, R.id.pwdinput_title, "field 'pwdinputTitle'"), R.id.pwdinput_title, "field 'pwdinputTitle'");
  }

  @Override public void unbind(T target) {
    target.dealPwdGrid = null;
    target.resetDealPwdView = null;
    target.pwdInputTv = null;
    target.pwdInputTitle = null;
  }
}
