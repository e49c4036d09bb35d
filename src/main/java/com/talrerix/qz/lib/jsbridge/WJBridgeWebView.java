package com.talrerix.qz.lib.jsbridge;

import android.content.Context;
import android.webkit.WebView;

/**
 * A WebView whose client hands every url and every finished page to the bridge through
 * getLoadUrlHandler().
 */
public class WJBridgeWebView extends WebView {

    public interface LoadUrlHandler {
        /**
         * True when the url was a bridge message and must not be loaded.
         */
        boolean shouldOverrideUrl(String url);

        void onPageFinished(String url);
    }

    private static final LoadUrlHandler NO_BRIDGE = new LoadUrlHandler() {
        @Override
        public boolean shouldOverrideUrl(String url) {
            return false;
        }

        @Override
        public void onPageFinished(String url) {
        }
    };

    private LoadUrlHandler loadUrlHandler = NO_BRIDGE;

    public WJBridgeWebView(Context context) {
        super(context);
    }

    public LoadUrlHandler getLoadUrlHandler() {
        return loadUrlHandler;
    }

    void setLoadUrlHandler(LoadUrlHandler loadUrlHandler) {
        this.loadUrlHandler = loadUrlHandler == null ? NO_BRIDGE : loadUrlHandler;
    }
}
