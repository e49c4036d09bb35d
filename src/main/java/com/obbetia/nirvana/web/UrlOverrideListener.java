package com.obbetia.nirvana.web;

import android.webkit.WebView;

/**
 * Decides about a URL the page is about to load; true means the listener took it.
 */
public interface UrlOverrideListener {
    boolean shouldOverrideUrlLoading(WebView view, String url);
}
