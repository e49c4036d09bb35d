/*
 * Wires the login-password change screen's title bar, old and new password fields and cancel and
 * submit buttons into the activity. Cancel, submit and the shared title-bar back button each get a
 * debouncing listener that calls target.onClick with the clicked view. bind and unbind cast the
 * untyped target and delegate to bindViews and unbindViews, and unbindViews nulls the five fields.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;
import valbevex.jiea.view.MEditText;
import valbevex.jiea.view.TitleBarLayout;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ActResetLoginPwd$$ViewBinder<T extends ActResetLoginPwd> implements ButterKnife.ViewBinder {
    
    public void unbindViews(T target) {
        // Nulling all five fields leaves the activity with no view references after unbind.
        target.titleBar = null;
        target.oldPwdInput = null;
        target.newPwdInput = null;
        target.cancelButton = null;
        target.submitButton = null;
    }
    
    public void bindViews(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.update_pwd_title_bar_layout, "field 'updatePwdTitleBarLayout'");
        target.titleBar = (TitleBarLayout) finder.castView(view,R.id.update_pwd_title_bar_layout, "field 'updatePwdTitleBarLayout'");
        view = (View) finder.findRequiredView(source, R.id.update_pwd_passwd_old_et, "field 'updatePwdPasswdOldEt'");
        target.oldPwdInput = (MEditText) finder.castView(view,R.id.update_pwd_passwd_old_et, "field 'updatePwdPasswdOldEt'");
        view = (View) finder.findRequiredView(source, R.id.update_pwd_passwd_new_et, "field 'updatePwdPasswdNewEt'");
        target.newPwdInput = (MEditText) finder.castView(view,R.id.update_pwd_passwd_new_et, "field 'updatePwdPasswdNewEt'");
        // Cancel is stored and also listened to; onClick tells it from submit by id.
        view = (View) finder.findRequiredView(source, R.id.update_pwd_cancel_bt, "field 'updatePwdCancelBt' and method 'onClick'");
        target.cancelButton = (Button) finder.castView(view,R.id.update_pwd_cancel_bt, "field 'updatePwdCancelBt'");
        view.setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.update_pwd_submit_bt, "field 'updatePwdSubmitBt' and method 'onClick'");
        target.submitButton = (Button) finder.castView(view,R.id.update_pwd_submit_bt, "field 'updatePwdSubmitBt'");
        view.setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button gets only a listener, with no field, and is found in the same source as
        // the others.
        view = (View) finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
        view.setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
    
    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        // After erasure the cast checks against ActResetLoginPwd, so a target of another class
        // fails here.
        bindViews(finder, (T)target, source);
    }

    @Override
    public void unbind(Object target) {
        unbindViews((T)target);
    }
}
