/*
 * Keeps the cookies of chosen urls while wiping every other WebView cookie. It reads the kept
 * urls' cookie strings first, asks CookieManager to remove everything, and then, in the removal
 * callback, writes each saved name=value pair back under its url and flushes.
 */
package com.talrerix.qz.web.util;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Clears the WebView cookies except those of the given urls.
 */
public class CookieHelper {

    public static void syncCookies(List<String> remainUrlList) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Insertion-ordered snapshot taken before removal, because removeAllCookies clears these
        // urls too. A null list skips this, so everything is cleared, and a url listed twice
        // collapses to one key.
        Map<String, String> remainCookies = new LinkedHashMap<>();
        if (remainUrlList != null) {
            for (String url : remainUrlList) {
                String cookie = cookieManager.getCookie(url);
                if (!TextUtils.isEmpty(cookie)) {
                    remainCookies.put(url, cookie);
                }
            }
        }
        // Removal runs asynchronously, so the restore happens only inside this callback, whatever
        // the Boolean reports.
        cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean removed) {
                for (Map.Entry<String, String> entry : remainCookies.entrySet()) {
                    // getCookie gives a string such as "a=1; b=2", which becomes "a=1" and "b=2",
                    // each set on its own without its original attributes.
                    for (String cookie : entry.getValue().split(";")) {
                        cookieManager.setCookie(entry.getKey(), cookie.trim());
                    }
                }
                cookieManager.flush();
            }
        });
    }
}
