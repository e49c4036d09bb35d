/*
 * Wires the set-trade-password screen's title bar, text input and submit button into the
 * activity's fields. The submit button and the shared title-bar back button get debouncing
 * listeners that call target.onClick. bind and unbind cast the untyped target and delegate to
 * bindViews and unbindViews, and unbindViews nulls the three fields.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;
import valbevex.jiea.view.MEditText;
import valbevex.jiea.view.TitleBarLayout;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ActResetDealPwdSet$$ViewBinder<T extends ActResetDealPwdSet> implements ButterKnife.ViewBinder {
    
    public void unbindViews(T target) {
        target.titleBar = null;
        target.input = null;
        target.submitButton = null;
    }
    
    public void bindViews(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.reset_deal_pwd_set_title_bar_layout, "field 'resetDealPwdSetTitleBarLayout'");
        target.titleBar = (TitleBarLayout) finder.castView(view,R.id.reset_deal_pwd_set_title_bar_layout, "field 'resetDealPwdSetTitleBarLayout'");
        view = (View) finder.findRequiredView(source, R.id.reset_deal_pwd_set_et, "field 'resetDealPwdSetEt'");
        target.input = (MEditText) finder.castView(view,R.id.reset_deal_pwd_set_et, "field 'resetDealPwdSetEt'");
        // This view is both stored in a field and given a listener, so its description names the
        // field and the method.
        view = (View) finder.findRequiredView(source, R.id.reset_deal_pwd_set_bt, "field 'resetDealPwdSetBt' and method 'onClick'");
        target.submitButton = (Button) finder.castView(view,R.id.reset_deal_pwd_set_bt, "field 'resetDealPwdSetBt'");
        view.setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button is looked up in the same source but kept in no field; onClick identifies
        // it by id.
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
        bindViews(finder, (T)target, source);
    }

    @Override
    public void unbind(Object target) {
        unbindViews((T)target);
    }
}
