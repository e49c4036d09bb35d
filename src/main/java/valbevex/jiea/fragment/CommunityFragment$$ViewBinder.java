/*
 * Connects the four annotated view fields of CommunityFragment to views in an inflated layout: the
 * title bar, the web progress bar, the WebView and the empty layout. bind casts the untyped target
 * and passes it to bindViews, which finds each id with findRequiredView and checks its type with
 * castView. unbind goes through releaseViews, which sets all four fields back to null. After that,
 * any code in the fragment that reads these fields must be ready for null.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.TitleBarLayout;
import valbevex.jiea.view.WebProgressBar;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

public class CommunityFragment$$ViewBinder<T extends CommunityFragment> implements ButterKnife.ViewBinder {
    public void releaseViews(T target) {
        target.titleBarLayout = null;
        target.webProgressBar = null;
        target.webView = null;
        target.emptyLayout = null;
    }

    public void bindViews(ButterKnife.Finder finder, T target, Object source) {
        target.titleBarLayout = (TitleBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'"), R.id.title_bar_layout, "field 'titleBarLayout'");
        target.webProgressBar = (WebProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.web_pb, "field 'webPb'"), R.id.web_pb, "field 'webPb'");
        // findRequiredView fails rather than returning null, so every one of these ids must exist
        // in the layout passed as source.
        target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
        target.emptyLayout = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'"), R.id.empty_layout, "field 'emptyLayout'");
    }

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        bindViews(finder, (T) (CommunityFragment) target, source);
    }

    @Override
    public void unbind(Object target) {
        releaseViews((T) (CommunityFragment) target);
    }
}
