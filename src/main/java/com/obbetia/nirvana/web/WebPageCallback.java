/*
 * Callback that receives a WebView and a URL once a page has loaded.
 */
package com.obbetia.nirvana.web;

import android.webkit.WebView;

public interface WebPageCallback {
    void onPageLoaded(WebView webView, String url);
}
