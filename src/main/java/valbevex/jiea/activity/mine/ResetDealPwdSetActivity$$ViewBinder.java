/*
 * Binds ResetDealPwdSetActivity's title bar, password edit and submit button by resource id.
 * Clicks from the submit button and the title bar's left button go to the target's onClick. unbind
 * clears the three fields.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class ResetDealPwdSetActivity$$ViewBinder<T extends valbevex.jiea.activity.mine.ResetDealPwdSetActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.reset_deal_pwd_set_title_bar_layout, "field 'resetDealPwdSetTitleBarLayout'");
        target.titleBarLayout = finder.castView(view, R.id.reset_deal_pwd_set_title_bar_layout, "field 'resetDealPwdSetTitleBarLayout'");
        view = finder.findRequiredView(source, R.id.reset_deal_pwd_set_et, "field 'resetDealPwdSetEt'");
        target.passwordEdit = finder.castView(view, R.id.reset_deal_pwd_set_et, "field 'resetDealPwdSetEt'");
        view = finder.findRequiredView(source, R.id.reset_deal_pwd_set_bt, "field 'resetDealPwdSetBt' and method 'onClick'");
        target.submitButton = finder.castView(view, R.id.reset_deal_pwd_set_bt, "field 'resetDealPwdSetBt'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only a listener is attached here, because the activity declares no field for the left
        // title button.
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
        target.passwordEdit = null;
        target.submitButton = null;
    }
}
