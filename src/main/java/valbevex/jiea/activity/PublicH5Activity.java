/*
 * Opens the web page given by the intent's "title" and "url" extras, with the title bar's right
 * button hidden. When the page navigates to a URL ending in fbh.jsp, a signed-in user goes to
 * CreditActivity and this screen closes. A signed-out user goes to LoginActivity first, and a
 * successful return with request code 100 leads to the same CreditActivity and close.
 */
package valbevex.jiea.activity;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.activity.account.LoginActivity;
import valbevex.jiea.activity.credit.BaseWebActivity;
import valbevex.jiea.activity.credit.CreditActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

public class PublicH5Activity extends BaseWebActivity {

    private String title;

    @Override
    protected void initWebView() {
        super.initWebView();
        // With no extras, title stays null and url keeps whatever value it already had.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title");
            url = extras.getString("url");
        }
        titleBarLayout.title_tv.setText(title);
        titleBarLayout.titleRighit_bt.setVisibility(View.GONE);
        webViewClient = new PublicWebViewClient();
        webView.setWebViewClient(webViewClient);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, CreditActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // url is loaded after the base onCreate, and nothing here checks it for null.
        webView.loadUrl(url);
    }


    private void navigateAfterLogin() {
        if ((long) Const.userId.get() != -1) {
            Intent intent = new Intent(this, CreditActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 100);
        }
    }

    private class PublicWebViewClient extends BasicWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            // Every other URL is passed to the base client; returning true in all cases tells the
            // WebView not to load the URL on its own.
            if (str.endsWith("fbh.jsp")) {
                navigateAfterLogin();
            } else {
                super.shouldOverrideUrlLoading(webView, str);
            }
            return true;
        }
    }

}
