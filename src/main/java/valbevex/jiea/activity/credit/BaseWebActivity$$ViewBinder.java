package valbevex.jiea.activity.credit;

import valbevex.jiea.R;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.TitleBarLayout;
import valbevex.jiea.view.WebProgressBar;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

public class BaseWebActivity$$ViewBinder<T extends BaseWebActivity> implements ButterKnife.a_2 {

    public void unbindViews(T target) {
        target.titleBarLayout = null;
        target.webProgressBar = null;
        target.webView = null;
        target.emptyLayout = null;
    }

    public void bindViews(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.a(source, R.id.title_bar_layout, "field 'titleBarLayout'");
        target.titleBarLayout = (TitleBarLayout) finder.a(view, R.id.title_bar_layout, "field 'titleBarLayout'");
        
        view = (View) finder.a(source, R.id.web_pb, "field 'webPb'");
        target.webProgressBar = (WebProgressBar) finder.a(view, R.id.web_pb, "field 'webPb'");
        
        view = (View) finder.a(source, R.id.webView, "field 'webView'");
        target.webView = (WebView) finder.a(view, R.id.webView, "field 'webView'");
        
        view = (View) finder.a(source, R.id.empty_layout, "field 'emptyLayout'");
        target.emptyLayout = (EmptyLayout) finder.a(view, R.id.empty_layout, "field 'emptyLayout'");
        
        view = (View) finder.a(source, R.id.title_left_btn, "method 'onClick'");
        view.setOnClickListener(
                new BackClickListener(this, target));
        
        view = (View) finder.a(source, R.id.title_righit_bt, "method 'onClick'");
        view.setOnClickListener(
                new HelpClickListener(this, target));
    }

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        bindViews(finder, (T) (BaseWebActivity) target, source);
    }

    @Override
    public void unbind(Object target) {
        unbindViews((T) (BaseWebActivity) target);
    }
}
