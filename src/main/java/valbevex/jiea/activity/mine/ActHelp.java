/*
 * Shows the help page in the web view it inherits from ActBaseWeb. initWebView sets the title,
 * hides the right title button and installs a client that claims every URL load. onCreate, after
 * the base setup, builds the URL from appInfo plus "/help.jsp" and loads it.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;
import valbevex.jiea.activity.credit.ActBaseWeb;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

/**
 * Function:帮助中心
 */
public class ActHelp extends ActBaseWeb {

    @Override
    protected void initWebView() {
        super.initWebView();
        titleBar.title_tv.setText(R.string.my_help);
        titleBar.titleRighit_bt.setVisibility(View.GONE);
        // The client is kept in the inherited field as well as set on the view.
        webViewClient = new HelpWebViewClient();
        webView.setWebViewClient(webViewClient);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = appInfo + "/help.jsp";
        webView.loadUrl(url);
    }

    private class HelpWebViewClient extends BasicWebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The base handling still runs first for the URL; returning true then tells the
            // WebView that the app has handled it, so the WebView does not navigate there itself.
            super.shouldOverrideUrlLoading(webView, url);
            return true;
        }
    }

}
