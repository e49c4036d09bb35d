package valbevex.jiea.activity.credit;

import valbevex.jiea.R;
import valbevex.jiea.net.NetHelper;

import android.os.Bundle;

/**
 * Credit card bill web page. Reaching the success page marks credit item 7, the key CreditActivity
 * opens this screen for, as done.
 */
public class CreditCardBillActivity extends BaseWebActivity {

    @Override
    protected void initWebView() {
        super.initWebView();

        titleBarLayout.title_tv.setText(R.string.credit_card_bill);

        webViewClient = new BasicWebViewClient();
        webView.setWebViewClient(webViewClient);
    }

    @Override
    public void onSuccessPage() {
        NetHelper.submitCreditItem(7, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        url = userKey + "/creditCardBill.jsp";
        helpUrl = userKey + "/helpcontent/10.jsp";
        webView.loadUrl(url);
    }

}
