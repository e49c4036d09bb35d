package com.obbetia.nirvana.web;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Progress client of a page inside an activity that also passes the page title on to its
 * ChromeListener while the activity is alive.
 */
public class ProgressChromeClient extends ProgressWebChromeClient {

    private final Activity activity;
    private ChromeListener chromeListener;

    public ProgressChromeClient(Activity activity, WebProgressHelper progressHelper) {
        super(progressHelper);
        this.activity = activity;
    }

    public void setChromeListener(ChromeListener chromeListener) {
        this.chromeListener = chromeListener;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (chromeListener != null && activity != null && !activity.isFinishing()) {
            chromeListener.onReceivedTitle(view, title);
        }
    }

    /**
     * Receives the title of the loaded page.
     */
    public interface ChromeListener {
        void onReceivedTitle(WebView view, String title);
    }
}
