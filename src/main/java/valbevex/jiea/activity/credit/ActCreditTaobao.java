/*
 * Web screen for one credit item. It loads taobao.jsp and help page 6 under appInfo, uses a
 * BasicWebViewClient, and onSuccess submits credit item 5.
 */
package valbevex.jiea.activity.credit;

import valbevex.jiea.R;
import valbevex.jiea.net.NetHelper;

import android.os.Bundle;

public class ActCreditTaobao extends ActBaseWeb {
    @Override
    protected void initWebView() {
        super.initWebView();
        titleBar.title_tv.setText(R.string.credit_taobao);
        webViewClient = new BasicWebViewClient();
        webView.setWebViewClient(webViewClient);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = appInfo + "/taobao.jsp";
        helpUrl = appInfo + "/helpcontent/6.jsp";
        webView.loadUrl(url);
    }

    @Override
    public void onSuccess() {
        NetHelper.submitCreditItem(5, null);
    }
}
