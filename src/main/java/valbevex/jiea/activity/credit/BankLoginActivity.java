package valbevex.jiea.activity.credit;

import valbevex.jiea.JieaApplication;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.LogUtils;
import valbevex.jiea.utils.statistics.PageStatistics;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class BankLoginActivity extends BaseWebActivity {

    private int pageId;

    /**
     * Integer.parseInt throws NumberFormatException on a missing or non-numeric value, so the URL
     * must carry a numeric pageId parameter.
     */
    private int parsePageId(String pageId) {
        return Integer.parseInt(pageId);
    }

    @Override
    protected void initWebView() {
        super.initWebView();
        titleBarLayout.titleRighit_bt.setVisibility(View.GONE);
        webViewClient = new BasicWebViewClient();
        webView.setWebViewClient(webViewClient);
    }


    @Override
    public void onSuccessPage() {
        NetHelper.request(8, null);
    }

    /**
     * titleBarLayout and webView must exist once super.onCreate returns. The URL comes from the same key
     * whether the activity is new or recreated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JieaApplication.getInstance().setLocationListener((JieaApplication.LocationListener) null);
        if (savedInstanceState == null) {
            url = getIntent().getStringExtra("EXTRA_BANK_LOGIN_URL");
        } else {
            url = savedInstanceState.getString("EXTRA_BANK_LOGIN_URL", getIntent().getStringExtra("EXTRA_BANK_LOGIN_URL"));
        }
        // Both the title and the page id are read from the URL's query parameters.
        String bankName = Uri.parse(url).getQueryParameter("bankName");
        pageId = parsePageId(Uri.parse(url).getQueryParameter("pageId"));
        LogUtils.log("pb", "pageId" + pageId);
        titleBarLayout.title_tv.setText(bankName);
        webView.loadUrl(url);
    }

    @Override
    public void saveStatisticsData() {
        if (entryTime != -1) {
            entryDuration = System.currentTimeMillis() - entryTime;
            PageStatistics.getInstance(this).record(pageId, entryTime, entryDuration);
            LogUtils.log("pb", "entryTime : " + entryTime + "   entryDuration : " + entryDuration);
        }
    }

}
