// Stand-in for the GrowingIO analytics SDK. The analytics server is not reachable here: the
// stand-in keeps the project settings, user variables and page names, and trackWebView installs
// the caller's WebChromeClient on the web view as the SDK does when it wraps it.
package com.growingio.android.sdk.collection;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class GrowingIO {
    private static final GrowingIO instance = new GrowingIO();
    private static String projectId;
    private static String scheme;
    private static final Map<View, String> tabNames = new WeakHashMap<>();
    private final Map<String, String> userVariables = new HashMap<>();

    public static GrowingIO startTracing(Context context, String projectId) {
        GrowingIO.projectId = projectId;
        return instance;
    }

    public static void setScheme(String scheme) {
        GrowingIO.scheme = scheme;
    }

    public static GrowingIO getInstance() {
        return instance;
    }

    public GrowingIO setCS1(String key, String value) {
        userVariables.put(key, value);
        return this;
    }

    public static void trackWebView(WebView webView, WebChromeClient webChromeClient) {
        webView.setWebChromeClient(webChromeClient);
    }

    public static void setTabName(View view, String tabName) {
        tabNames.put(view, tabName);
    }
}
