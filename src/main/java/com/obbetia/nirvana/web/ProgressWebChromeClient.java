/*
 * Forwards each load progress value the WebView reports to a WebProgressHelper, after the
 * platform's own handling.
 */
package com.obbetia.nirvana.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient that reports the load progress to a WebProgressHelper.
 */
public class ProgressWebChromeClient extends WebChromeClient {

    private final WebProgressHelper progressHelper;

    /**
     * The helper must not be null, or onProgressChanged throws on the first update.
     */
    public ProgressWebChromeClient(WebProgressHelper progressHelper) {
        this.progressHelper = progressHelper;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        progressHelper.onProgressChanged(newProgress);
    }
}
