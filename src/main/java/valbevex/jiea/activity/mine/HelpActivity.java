/*
 * Shows the help page in the shared web screen: it sets the title, hides the right title button
 * and loads userKey + "/help.jsp".
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;
import valbevex.jiea.activity.credit.BaseWebActivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

public class HelpActivity extends BaseWebActivity {

    @Override
    protected void initWebView() {
        super.initWebView();
        titleBarLayout.title_tv.setText(R.string.my_help);
        titleBarLayout.titleRighit_bt.setVisibility(View.GONE);
        webViewClient = new HelpWebClient();
        webView.setWebViewClient(webViewClient);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = userKey + "/help.jsp";
        webView.loadUrl(url);
    }

    private class HelpWebClient extends BasicWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns true after the base handling, so the WebView itself never navigates to a
            // tapped link.
            super.shouldOverrideUrlLoading(view, url);
            return true;
        }
    }
}
