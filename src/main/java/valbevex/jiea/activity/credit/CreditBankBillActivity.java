/*
 * Shows the bank bill credit item, detail type 8 in CreditActivity, as a web page under userKey.
 * When the page reports success, NetHelper is told that item 8 was updated.
 */
package valbevex.jiea.activity.credit;

import valbevex.jiea.R;
import valbevex.jiea.net.NetHelper;

import android.os.Bundle;

public class CreditBankBillActivity extends BaseWebActivity {

    @Override
    protected void initWebView() {
        super.initWebView();

        titleBarLayout.title_tv.setText(R.string.credit_bank_bill);

        webViewClient = new BasicWebViewClient();
        webView.setWebViewClient(webViewClient);
    }

    @Override
    public void onSuccessPage() {
        NetHelper.updateCreditItem(8, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        url = userKey + "/BankCardBil.jsp";
        helpUrl = userKey + "/helpcontent/9.jsp";
        webView.loadUrl(url);
    }

}
