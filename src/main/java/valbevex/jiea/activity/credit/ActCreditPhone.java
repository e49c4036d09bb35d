/*
 * Web screen for one credit item. onCreate builds the page and help URLs from appInfo and loads
 * the page, initWebView sets the title and a BasicWebViewClient, and onSuccess submits credit item
 * 4.
 */
package valbevex.jiea.activity.credit;

import valbevex.jiea.R;
import valbevex.jiea.net.NetHelper;

import android.os.Bundle;

public class ActCreditPhone extends ActBaseWeb {
    @Override
    protected void initWebView() {
        super.initWebView();
        titleBar.title_tv.setText(R.string.credit_phone);
        webViewClient = new BasicWebViewClient();
        webView.setWebViewClient(webViewClient);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = appInfo + "/mobileOperator_V.jsp";
        helpUrl = appInfo + "/helpcontent/8.jsp";
        webView.loadUrl(url);
    }

    @Override
    public void onSuccess() {
        NetHelper.submitCreditItem(4, null);
    }
}
