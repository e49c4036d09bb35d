/*
 * Turns progress updates from ProgressWebChromeClient into a visible, filled WebProgress while a
 * page loads, and hides it at 100; updates that arrive before setProgressView are dropped.
 */
package com.obbetia.nirvana.web;

import android.view.View;

/**
 * Drives a WebProgress from the page's load progress: shown while loading, hidden when done.
 */
public class WebProgressHelper {

    private WebProgress progressView;

    public static WebProgressHelper create() {
        return new WebProgressHelper();
    }

    public WebProgressHelper setProgressView(WebProgress progressView) {
        this.progressView = progressView;
        return this;
    }

    void onProgressChanged(int newProgress) {
        if (progressView == null) {
            return;
        }
        // At 100 or more the line is hidden without updating its value.
        if (newProgress >= 100) {
            progressView.setVisibility(View.GONE);
        } else {
            progressView.setVisibility(View.VISIBLE);
            progressView.setProgress(newProgress);
        }
    }
}
