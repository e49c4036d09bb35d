/*
 * WebViewClient that lets a swappable listener decide how each URL is loaded.
 */
package com.obbetia.nirvana.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient that hands each URL to load to its UrlOverrideListener first.
 */
public class CommonWebViewClient extends WebViewClient {

    private UrlOverrideListener urlOverrideListener;

    public void setUrlOverrideListener(UrlOverrideListener urlOverrideListener) {
        this.urlOverrideListener = urlOverrideListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // With a listener set, its answer is returned as is; true tells the WebView not to load
        // the URL itself.
        if (urlOverrideListener != null) {
            return urlOverrideListener.shouldOverrideUrlLoading(view, url);
        }
        // With no listener, the platform default decides.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
