package valbevex.jiea.activity.credit;

import valbevex.jiea.net.NetHelper;

import android.os.Bundle;

/**
 * Bind card web page. Reaching the success page marks credit item 2 (the bank card) as done; the
 * screen then closes with RESULT_OK, so the screen that asked for a card carries on.
 */
public class CreditBindCardActivity extends BaseWebActivity {

    @Override
    protected void initWebView() {
        super.initWebView();

        titleBarLayout.title_tv.setText("绑定银行卡");

        webViewClient = new BasicWebViewClient();
        webView.setWebViewClient(webViewClient);
    }

    @Override
    public void onSuccessPage() {
        NetHelper.submitCreditItem(2, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        url = userKey + "/bindCard.jsp";
        helpUrl = userKey + "/helpcontent/2.jsp";
        webView.loadUrl(url);
    }
}
