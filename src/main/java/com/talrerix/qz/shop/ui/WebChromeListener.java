/*
 * Passes each page title that the WebView's chrome client reports on to the fragment's title bar
 * listener.
 */
package com.talrerix.qz.shop.ui;

import android.webkit.WebView;

import com.obbetia.nirvana.web.ProgressChromeClient;

/**
 * Shows the page's title in the title bar.
 */
class WebChromeListener implements ProgressChromeClient.ChromeListener {

    final ShopFragment fragment;

    WebChromeListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The fragment may have no title bar listener, and then the title is dropped.
        if (null != fragment.titleBarListener) {
            fragment.titleBarListener.setTitle(title);
        }
    }
}
