/*
 * Reads a named asset fully into a UTF-8 string and evaluates it in the given WebView's page. When
 * reading fails the error is logged and nothing is evaluated, so a missing asset leaves the page
 * unchanged.
 */
package com.talrerix.qz.lib.jsbridge;

import android.webkit.WebView;

import com.talrerix.qz.lib.jsbridge.log.BridgeLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Runs a script from the app's assets in the page, e.g. the bridge's JavascriptBridge.js once a
 * page has finished loading.
 */
public class BridgeScriptLoader {

    public static void load(WebView webView, String assetName) {
        String script = read(webView, assetName);
        // A null result means the read failed and has already been logged.
        if (script == null) {
            return;
        }
        webView.evaluateJavascript(script, null);
    }

    private static String read(WebView webView, String assetName) {
        InputStream in = null;
        try {
            in = webView.getContext().getAssets().open(assetName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Decoding happens once, after all bytes are collected, so a multi-byte character
            // split across two 4096-byte reads still decodes correctly.
            return out.toString("UTF-8");
        } catch (Exception e) {
            BridgeLog.log("script " + assetName + " not loaded : " + e.getMessage());
            return null;
        } finally {
            if (in != null) {
                try {
                    // Close errors are swallowed so they cannot replace the returned script or the
                    // null from the catch block.
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
