/*
 * Shows a web page with a button that opens the credit screen. onCreate builds the page URL from
 * the channel id, binds the views, configures the WebView and loads the page. The web view client
 * tracks load errors for each page. A clean finish hides the empty layout and, on the first clean
 * load only, passes the session token to the page's newsToken script function. An error shows the
 * network-error state, whose refresh reloads the page.
 */
package valbevex.jiea.activity.credit;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.activity.LoginoutActivity;
import valbevex.jiea.model.CommonBean;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.TitleBarLayout;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blueware.agent.android.util.OneapmWebViewClient;

import java.util.HashMap;
import java.util.Map;

public class ActPromoteCreditH5 extends ActBase {
    @Bind(R.id.promote_h5_title_bar_layout)
    TitleBarLayout titleBarLayout;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @Bind(R.id.promote_credit_bt)
    Button promoteCreditBt;
    /**
     * Page to load; onCreate sets it from the application's channel id.
     */
    protected String pageUrl = "";
    /**
     * Stays true until the first page finishes without error, so the token is injected once per
     * activity instance.
     */
    boolean firstLoad = true;

    /**
     * Builds a JSON object from the CommonBean fields plus the stored token and passes it as the
     * argument of the page's newsToken function. This needs JavaScript, which initWebView enables.
     */
    private void injectToken() {
        CommonBean commonBean = new CommonBean();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pid", commonBean.getPid());
        params.put("type", commonBean.getType());
        params.put("version", commonBean.getVersion());
        params.put("us", commonBean.getUs());
        params.put("cellPhoneType", commonBean.getCellPhoneType());
        params.put("token", Const.tokenKey.get());
        String paramsJson = GsonUtils.toJson(params);
        webView.loadUrl("javascript:newsToken(" + paramsJson + ")");
    }

    protected void initWebView() {
        WebSettings webViewSettings = webView.getSettings();
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setDomStorageEnabled(true);
        webViewSettings.setUseWideViewPort(true);
        webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The software layer type draws this WebView without hardware acceleration.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setDefaultTextEncodingName("utf_8");
        // Refresh reloads the current page; onPageStarted then clears the error flag before the
        // new load.
        emptyLayout.setOnRefreshClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.reload();
            }
        });
    }

    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.promote_credit_bt:
                // Opens the credit screen and finishes this one, so back does not return here.
                Intent intent = new Intent(this, ActCredit.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageUrl = JieaApplication.getInstance().getChannelId() + "/Details.jsp";
        setContentView(R.layout.act_promote_credit_h5);
        ButterKnife.bind(this);
        initWebView();
        titleBarLayout.title_tv.setText(R.string.bill_details);
        // InPageWebViewClient keeps the error and token handling but loads every link in place,
        // without the success.jsp and loginConflict.jsp checks.
        webView.setWebViewClient(new InPageWebViewClient());
        webView.loadUrl(pageUrl);
    }

    private class InPageWebViewClient extends BasicWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    protected class BasicWebViewClient extends OneapmWebViewClient {
        /**
         * Set by any load or SSL error, cleared when each page starts, and read when the page
         * finishes.
         */
        protected boolean hasError;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!hasError) {
                emptyLayout.dismiss();
                // Only the first error-free finish injects the token; a failed first load leaves
                // firstLoad true, so a later successful reload still injects it.
                if (firstLoad)
                {
                    injectToken();
                    firstLoad = false;
                }
            } else {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            hasError = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            hasError = true;
            Log.d("pb", "\u52a0\u8f7d\u5931\u8d25");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The SSL error is declined and flagged like any other load error, so the finish shows
            // the network-error state.
            handler.cancel();
            hasError = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // success.jsp closes the screen, and loginConflict.jsp starts LoginoutActivity as a new
            // task from the application context. Every URL is consumed by returning true.
            if (url.endsWith("success.jsp")) {
                finish();
            } else if (url.endsWith("loginConflict.jsp")) {
                Intent loginout = new Intent(JieaApplication.getInstance(), LoginoutActivity.class);
                loginout.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                JieaApplication.getInstance().startActivity(loginout);
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }
}
