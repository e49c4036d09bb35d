/*
 * Shows the community web pages in a WebView and passes the user's details to the script of the
 * home page. onCreate builds homeUrl from the application's channel id; onCreateView binds the
 * views, and initWebView configures the WebView and loads homeUrl. BasicWebViewClient records load
 * errors in hasError and, when a page finishes, either shows the error state or dismisses it and
 * calls injectTokens for pages under homeUrl. Links outside homeUrl open in
 * CommunityDetailsActivity. BaseChromeClient, passed to GrowingIO.trackWebView, moves the progress
 * bar, and CommunityRefreshListener clears hasError and reloads homeUrl.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.activity.community.CommunityDetailsActivity;
import valbevex.jiea.model.CommonBean;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.utils.LogUtils;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.TitleBarLayout;
import valbevex.jiea.view.WebProgressBar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blueware.agent.android.util.OneapmWebViewClient;
import com.growingio.android.sdk.collection.GrowingIO;

import java.util.HashMap;
import java.util.Map;

public class CommunityFragment extends BaseFragment {

    @Bind(R.id.title_bar_layout)
    public TitleBarLayout titleBarLayout;

    @Bind(R.id.web_pb)
    public WebProgressBar webProgressBar;

    @Bind(R.id.webView)
    public WebView webView;

    @Bind(R.id.empty_layout)
    public EmptyLayout emptyLayout;

    /**
     * Kept in a field so the refresh listener can reset its hasError flag before reloading.
     */
    protected BasicWebViewClient webViewClient;

    /**
     * The channel id followed by /bbs/index.jsp; as a URL prefix it decides which links stay in
     * this WebView and after which pages tokens are injected.
     */
    protected String homeUrl;

    @SuppressLint({ "JavascriptInterface", "AddJavascriptInterface" })
    protected void initWebView() {
        titleBarLayout.title_tv.setText(R.string.community);
        titleBarLayout.titleLeft_bt.setVisibility(View.GONE);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // setMixedContentMode exists only from API 21, hence the check; with NEVER_ALLOW, an HTTPS
        // page loads no HTTP subresources.
        if (Build.VERSION.SDK_INT >= 21) // api 21 开始将HTTPS HTTP 配置开放
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // LOAD_NO_CACHE makes every load, including refreshes, go to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //growingio监测webview
        GrowingIO.trackWebView(webView, new BaseChromeClient());
        webView.getSettings().setDefaultTextEncodingName("utf_8");
        webViewClient = new BasicWebViewClient();
        webView.setWebViewClient(webViewClient);

        emptyLayout.setOnRefreshClick(new CommunityRefreshListener(this));
        // Hides the empty layout before the first load; it reappears only if a load fails.
        emptyLayout.dismiss();
        webView.loadUrl(homeUrl);

    }

    /**
     * Puts the device fields from CommonBean and the user fields from Const into a map, turns it
     * into JSON and calls the page's newsToken function with that object as its argument, for
     * example javascript:newsToken({"pid":...,"token":...}). It is called only from
     * onPageFinished, for URLs that start with homeUrl.
     */
    protected void injectTokens() {
        CommonBean common = new CommonBean();
        Map<String, Object> params = new HashMap<>();
        params.put("pid", common.getPid());
        params.put("type", common.getType());
        params.put("version", common.getVersion());
        params.put("us", common.getUs());
        params.put("cellPhoneType", common.getCellPhoneType());
        params.put("token", Const.tokenKey.getValue());
        params.put("idNo", Const.idNo.getValue());
        params.put("realName", Const.realName.getValue());
        params.put("phoneNumber", Const.userMobile.getValue());

        String tokenJson = GsonUtils.toPlainJson(params);
        webView.loadUrl("javascript:newsToken(" + tokenJson + ")");
        LogUtils.logInfo("pb", "params injected");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because onCreateView, which runs later, loads it in initWebView.
        homeUrl = JieaApplication.getInstance().getChannelId() + "/bbs/index.jsp";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fra_community, container, false);
        ButterKnife.bind(this, view);
        initWebView();
        JieaApplication.getInstance().setLoginUpdate(this);
        return view;
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before ButterKnife.unbind nulls the field; after destroy() it
        // must not be used again.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    protected class BasicWebViewClient extends OneapmWebViewClient {
        /**
         * Set by either error callback and cleared only by the refresh listener, so once a load
         * fails, every later page finish shows the error state until refresh is tapped.
         */
        public boolean hasError = false;

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if (!hasError) {
                emptyLayout.dismiss();
                // Tokens go only to pages under homeUrl; the null checks keep startsWith from
                // throwing.
                if (url != null && homeUrl != null && url.startsWith(homeUrl)) {
                    injectTokens();
                }
            } else {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                // Clears the WebView's back history after a failed load.
                CommunityFragment.this.webView.clearHistory();
            }
            LogUtils.logInfo("WEBVIEW", "onPageFinished : " + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            hasError = true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Cancelling aborts the load, so any certificate error ends in the same error state as
            // a network failure.
            handler.cancel();
            hasError = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.logInfo("pb", "----------------社区加载的url : " + url);
            // URLs under homeUrl load in this WebView; any other URL opens
            // CommunityDetailsActivity with the URL in the EXTREA_COMMUNITY_DETAILS_URL extra.
            // Returning true in both cases stops the WebView from loading the URL by itself.
            if (url.startsWith(homeUrl)) {
                view.loadUrl(url);
            } else {
                Intent intent = new Intent(getActivity(), CommunityDetailsActivity.class);
                intent.putExtra("EXTREA_COMMUNITY_DETAILS_URL", url);
                getActivity().startActivity(intent);
            }
            return true;
        }
    }

    //***************Chrome Client***************
    protected class BaseChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            //进度条
            if (webProgressBar != null) {
                // At 100 the bar is filled and its finish animation plays; a hidden bar is shown
                // and set at once; otherwise it moves smoothly. For example, a hidden bar at 30
                // appears at 30, and a later 60 slides up to 60.
                if (newProgress == 100) {
                    webProgressBar.setProgress(newProgress);
                    webProgressBar.playFinishAnim();
                } else if (View.INVISIBLE == webProgressBar.getVisibility()) {
                    webProgressBar.setVisibility(View.VISIBLE);
                    webProgressBar.setProgress(newProgress);
                } else {
                    webProgressBar.setProgressSmooth(newProgress, true);
                }
            }
        }
    }

    /**
     * Loads the community page again after an error.
     */
    static class CommunityRefreshListener implements View.OnClickListener {
        private final CommunityFragment fragment;

        CommunityRefreshListener(CommunityFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // hasError must be cleared before the reload; otherwise the next onPageFinished would
            // show the error state again.
            fragment.webViewClient.hasError = false;
            fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            fragment.webView.loadUrl(fragment.homeUrl);
        }
    }
}
