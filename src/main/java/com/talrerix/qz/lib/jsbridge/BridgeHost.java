package com.talrerix.qz.lib.jsbridge;

import android.app.Activity;

/**
 * What handlers may reach of the page's owner. Both are null once the bridge is destroyed.
 */
public class BridgeHost {
    private Activity activity;
    private WJBridgeWebView webView;

    BridgeHost(Activity activity, WJBridgeWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public Activity getActivity() {
        return activity;
    }

    public WJBridgeWebView getWebView() {
        return webView;
    }

    void clear() {
        activity = null;
        webView = null;
    }
}
