/*
 * Connects the registration layout to RegisterActivity. bind looks up six views by id, stores them
 * in the activity's fields, and sends clicks from the code view, the submit button and
 * title_left_btn to the activity's onClick. unbind clears the same six fields and leaves the
 * listeners on the views.
 */
package valbevex.jiea.activity.account;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field names differ from the fields they fill, such as registerMobileEt for
    // mobileEt. They appear only in the failure message when an id is missing.
    view = finder.findRequiredView(source, R.id.register_title_bar_layout, "field 'registerTitleBarLayout'");
    target.titleBarLayout = finder.castView(view, R.id.register_title_bar_layout, "field 'registerTitleBarLayout'");
    view = finder.findRequiredView(source, R.id.register_mobile_et, "field 'registerMobileEt'");
    target.mobileEt = finder.castView(view, R.id.register_mobile_et, "field 'registerMobileEt'");
    view = finder.findRequiredView(source, R.id.register_verifycode_et, "field 'registerVerifycodeEt'");
    target.verifyCodeEt = finder.castView(view, R.id.register_verifycode_et, "field 'registerVerifycodeEt'");
    // codeTv is kept as a field because RegisterActivity hands it to CountTime. It also gets a
    // click listener that leads to the code request.
    view = finder.findRequiredView(source, R.id.register_code_tv, "field 'registerCodeTv' and method 'onClick'");
    target.codeTv = finder.castView(view, R.id.register_code_tv, "field 'registerCodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_bt, "field 'submitBt' and method 'onClick'");
    target.submitBt = finder.castView(view, R.id.submit_bt, "field 'submitBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        target.onClick(v);
      }
    });
    // The invitation code input is stored but gets no listener; the activity reads it only during
    // submit.
    view = finder.findRequiredView(source, R.id.etRegisterInvitationCode, "field 'mEtRegisterInvitationCode'");
    target.invitationCodeEt = finder.castView(view, R.id.etRegisterInvitationCode, "field 'mEtRegisterInvitationCode'");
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
    target.mobileEt = null;
    target.verifyCodeEt = null;
    target.codeTv = null;
    target.submitBt = null;
    target.invitationCodeEt = null;
  }
}
