/*
 * Binds the five view fields of ResetDealPwdRememberActivity to views looked up from source by
 * resource id. Clicks on the submit button, the reset text and the title bar's left button are all
 * routed to the target's single onClick. bind must run before the target reads any of these
 * fields, and unbind sets them back to null.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class ResetDealPwdRememberActivity$$ViewBinder<T extends valbevex.jiea.activity.mine.ResetDealPwdRememberActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView gets a description naming the field, so a failed lookup can report
        // which binding it was for. castView then converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.reset_deal_pwd_rem_title_bar_layout, "field 'resetDealPwdRemTitleBarLayout'");
        target.titleBarLayout = finder.castView(view, R.id.reset_deal_pwd_rem_title_bar_layout, "field 'resetDealPwdRemTitleBarLayout'");
        view = finder.findRequiredView(source, R.id.reset_deal_pwd_rem_deal_tips, "field 'resetDealPwdRemDealTips'");
        target.dealTipsView = finder.castView(view, R.id.reset_deal_pwd_rem_deal_tips, "field 'resetDealPwdRemDealTips'");
        view = finder.findRequiredView(source, R.id.reset_deal_pwd_rem_deal_gpv, "field 'resetDealPwdRemDealGpv'");
        target.passwordView = finder.castView(view, R.id.reset_deal_pwd_rem_deal_gpv, "field 'resetDealPwdRemDealGpv'");
        view = finder.findRequiredView(source, R.id.reset_deal_pwd_rem_bt, "field 'resetDealPwdRemBt' and method 'onClick'");
        target.submitButton = finder.castView(view, R.id.reset_deal_pwd_rem_bt, "field 'resetDealPwdRemBt'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.reset_deal_pwd_rem_reset_tv, "field 'resetDealPwdRemResetTv' and method 'onClick'");
        target.resetText = finder.castView(view, R.id.reset_deal_pwd_rem_reset_tv, "field 'resetDealPwdRemResetTv'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        // The left title button gets a click listener but no field, which is why unbind has no
        // line for it.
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
        target.dealTipsView = null;
        target.passwordView = null;
        target.submitButton = null;
        target.resetText = null;
    }
}
