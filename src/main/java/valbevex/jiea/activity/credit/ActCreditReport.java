/*
 * Web screen for the credit report. It loads creditLogin.jsp and help page 7 under appInfo, uses a
 * BasicWebViewClient, and onSuccess submits credit item 6.
 */
package valbevex.jiea.activity.credit;

import valbevex.jiea.R;
import valbevex.jiea.net.NetHelper;

import android.os.Bundle;

public class ActCreditReport extends ActBaseWeb {
    @Override
    protected void initWebView() {
        super.initWebView();
        titleBar.title_tv.setText(R.string.credit_report);
        webViewClient = new BasicWebViewClient();
        webView.setWebViewClient(webViewClient);
    }

    @Override
    public void onSuccess() {
        NetHelper.submitCreditItem(6, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = appInfo + "/creditLogin.jsp";
        helpUrl = appInfo + "/helpcontent/7.jsp";
        webView.loadUrl(url);
    }
}
