/*
 * Wires the four view fields of CommunityDetailsActivity to their layout views by id, and clears
 * them again on unbind. bind casts the untyped target and hands it to bindViews; unbind does the
 * same for unbindViews.
 */
package valbevex.jiea.activity.community;

import valbevex.jiea.R;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.TitleBarLayout;
import valbevex.jiea.view.WebProgressBar;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

public class CommunityDetailsActivity$$ViewBinder<T extends CommunityDetailsActivity> implements ButterKnife.ViewBinder {

    /**
     * Nulls every bound field so the activity no longer holds its views after unbinding.
     */
    public void unbindViews(T target) {
        target.titleBarLayout = null;
        target.webProgressBar = null;
        target.webView = null;
        target.emptyLayout = null;
    }

    public void bindViews(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the source has no view with this id. The quoted text only
        // names the field in that failure message, so it need not match the real field name.
        view = (View) finder.findRequiredView(source, R.id.title_bar_layout, "field 'mTitleBarLayout'");
        target.titleBarLayout = (TitleBarLayout) finder.castView(view, R.id.title_bar_layout, "field 'mTitleBarLayout'");
        
        view = (View) finder.findRequiredView(source, R.id.web_pb, "field 'mWebPb'");
        target.webProgressBar = (WebProgressBar) finder.castView(view, R.id.web_pb, "field 'mWebPb'");
        
        view = (View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
        target.webView = (WebView) finder.castView(view, R.id.webView, "field 'mWebView'");
        
        view = (View) finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
        target.emptyLayout = (EmptyLayout) finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    }

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        // The cast through CommunityDetailsActivity checks the target's class before it is
        // narrowed to T.
        bindViews(finder, (T) (CommunityDetailsActivity) target, source);
    }

    @Override
    public void unbind(Object target) {
        unbindViews((T) (CommunityDetailsActivity) target);
    }
}
