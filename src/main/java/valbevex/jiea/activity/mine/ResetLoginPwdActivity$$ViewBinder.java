/*
 * Binds ResetLoginPwdActivity's title bar, old and new password edits, and cancel and submit
 * buttons by resource id. The cancel button, submit button and title bar's left button each get a
 * listener that calls the target's onClick, which tells them apart by view id. unbind nulls the
 * five fields so they no longer reference the views.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class ResetLoginPwdActivity$$ViewBinder<T extends valbevex.jiea.activity.mine.ResetLoginPwdActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each description string names the field, and for clickable views also the method, so a
        // failed required lookup can say which binding it was for.
        view = finder.findRequiredView(source, R.id.update_pwd_title_bar_layout, "field 'updatePwdTitleBarLayout'");
        target.titleBarLayout = finder.castView(view, R.id.update_pwd_title_bar_layout, "field 'updatePwdTitleBarLayout'");
        view = finder.findRequiredView(source, R.id.update_pwd_passwd_old_et, "field 'updatePwdPasswdOldEt'");
        target.oldPasswordEdit = finder.castView(view, R.id.update_pwd_passwd_old_et, "field 'updatePwdPasswdOldEt'");
        view = finder.findRequiredView(source, R.id.update_pwd_passwd_new_et, "field 'updatePwdPasswdNewEt'");
        target.newPasswordEdit = finder.castView(view, R.id.update_pwd_passwd_new_et, "field 'updatePwdPasswdNewEt'");
        view = finder.findRequiredView(source, R.id.update_pwd_cancel_bt, "field 'updatePwdCancelBt' and method 'onClick'");
        target.cancelButton = finder.castView(view, R.id.update_pwd_cancel_bt, "field 'updatePwdCancelBt'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.update_pwd_submit_bt, "field 'updatePwdSubmitBt' and method 'onClick'");
        target.submitButton = finder.castView(view, R.id.update_pwd_submit_bt, "field 'updatePwdSubmitBt'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        // The left title button is only wired to onClick; having no field, it is not touched in
        // unbind.
        view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleBarLayout = null;
        target.oldPasswordEdit = null;
        target.newPasswordEdit = null;
        target.cancelButton = null;
        target.submitButton = null;
    }
}
