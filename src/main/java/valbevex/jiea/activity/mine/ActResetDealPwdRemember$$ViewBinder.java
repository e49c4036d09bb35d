/*
 * Wires the views of the trade-password change screen into the activity's fields and routes clicks
 * to its onClick. bind casts the untyped target and hands it to bindViews, and unbind hands it to
 * unbindViews. Each view is found with findRequiredView and type-checked with castView. The
 * confirm button, the re-enter text and the shared title-bar back button each get a debouncing
 * click listener that calls target.onClick with the clicked view.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;
import valbevex.jiea.view.GridPasswordView.GridPasswordView;
import valbevex.jiea.view.TitleBarLayout;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ActResetDealPwdRemember$$ViewBinder<T extends ActResetDealPwdRemember> implements ButterKnife.ViewBinder {
    
    public void unbindViews(T target) {
        // All five bound fields are nulled so the activity stops referencing its views once
        // unbound.
        target.titleBar = null;
        target.tipsText = null;
        target.passwordInput = null;
        target.confirmButton = null;
        target.resetText = null;
    }
    
    /**
     * The description strings name the field or method that ButterKnife reports when a required id
     * is missing from the layout or its view has the wrong type.
     */
    public void bindViews(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.reset_deal_pwd_rem_title_bar_layout, "field 'resetDealPwdRemTitleBarLayout'");
        target.titleBar = (TitleBarLayout) finder.castView(view,R.id.reset_deal_pwd_rem_title_bar_layout, "field 'resetDealPwdRemTitleBarLayout'");
        view = (View) finder.findRequiredView(source, R.id.reset_deal_pwd_rem_deal_tips, "field 'resetDealPwdRemDealTips'");
        target.tipsText = (TextView) finder.castView(view,R.id.reset_deal_pwd_rem_deal_tips, "field 'resetDealPwdRemDealTips'");
        view = (View) finder.findRequiredView(source, R.id.reset_deal_pwd_rem_deal_gpv, "field 'resetDealPwdRemDealGpv'");
        target.passwordInput = (GridPasswordView) finder.castView(view,R.id.reset_deal_pwd_rem_deal_gpv, "field 'resetDealPwdRemDealGpv'");
        view = (View) finder.findRequiredView(source, R.id.reset_deal_pwd_rem_bt, "field 'resetDealPwdRemBt' and method 'onClick'");
        target.confirmButton = (Button) finder.castView(view,R.id.reset_deal_pwd_rem_bt, "field 'resetDealPwdRemBt'");
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so one
        // tap yields one onClick call.
        view.setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.reset_deal_pwd_rem_reset_tv, "field 'resetDealPwdRemResetTv' and method 'onClick'");
        target.resetText = (TextView) finder.castView(view,R.id.reset_deal_pwd_rem_reset_tv, "field 'resetDealPwdRemResetTv'");
        view.setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button has no field; only a listener is attached, and onClick tells it apart by
        // its id.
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
        // After erasure the cast checks against the bound ActResetDealPwdRemember, so a target of
        // another class fails here with ClassCastException.
        bindViews(finder, (T)target, source);
    }

    @Override
    public void unbind(Object target) {
        unbindViews((T)target);
    }
}
