/*
 * Shows a web page in a WebView with a loading/error overlay, a back button and a help button.
 * onCreate binds the views and configures the WebView. reload loads url and resets the error flag
 * of webViewClient, whose callbacks drive the overlay: a failed load sets hasError, and
 * onPageFinished then either shows the error state or hides the overlay. On success, for pages
 * with the same origin as url, it also pushes app and user fields into the page through
 * JavaScript. Navigating to a success page ends the activity with RESULT_OK.
 */
package valbevex.jiea.activity.credit;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.activity.LoginoutActivity;
import valbevex.jiea.activity.PublicH5Activity;
import valbevex.jiea.model.CommonBean;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.utils.LogUtils;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.TitleBarLayout;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blueware.agent.android.util.OneapmWebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * ------------------**---------------------
 * 认证网页基类
 * -------------------**--------------------
 */
public class ActBaseWeb extends ActBase {
    @Bind(R.id.title_bar_layout)
    public TitleBarLayout titleBar;
    @Bind(R.id.webView)
    public WebView webView;
    @Bind(R.id.empty_layout)
    public EmptyLayout emptyLayout;

    /**
     * Never assigned in this class; reload checks it for null before resetting its flag.
     */
    protected BasicWebViewClient webViewClient;
    //页面的路径
    protected String url = "";
    /**
     * Filled with the application's channel ID in onCreate.
     */
    protected String appInfo;
    /**
     * Passed as the url extra to PublicH5Activity when the help button is tapped.
     */
    protected String helpUrl = "";

    /**
     * Hook called from shouldOverrideUrlLoading before RESULT_OK is set and the activity finishes;
     * it does nothing here.
     */
    public void onSuccess() {
    }

    @Override
    public void reload() {
        // Shows the loading state first; onPageFinished later dismisses it or switches it to the
        // error state.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Without this reset, hasError would stay true after a failed load, and the next finished
        // page would still show the error state.
        if (webViewClient != null) {
            // 重置错误标记
            webViewClient.hasError = false;
        }
        webView.loadUrl(url);
    }

    protected void initWebView() {
        // Hides the title text and turns the right title button into the help button handled in
        // onClick.
        titleBar.titleTop.setVisibility(View.GONE);
        titleBar.titleRighit_bt.setImageResource(R.drawable.credit_help_selector);
        titleBar.titleRighit_bt.setVisibility(View.VISIBLE);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // setMixedContentMode exists only from API 21; on those versions, HTTP resources inside
        // HTTPS pages are blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setDefaultTextEncodingName("utf_8");
        // The overlay's refresh action retries through reload.
        emptyLayout.setOnRefreshClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    /**
     * Collects app fields from CommonBean and user fields from Const, serializes them to JSON, and
     * calls the page's newsToken function with that object literal, e.g.
     * javascript:newsToken({"pid":...,"type":...}). Only the key names are logged. Runs only from
     * onPageFinished, for pages on the same origin as url.
     */
    protected void pushParamsToPage() {
        // 向页面传参数
        CommonBean commonBean = new CommonBean();
        String pid = commonBean.getPid();
        int type = commonBean.getType();
        String appVersion = commonBean.getVersion();
        String us = commonBean.getUs();
        String cellPhoneType = commonBean.getCellPhoneType();

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pid", pid);
        params.put("type", type);
        params.put("version", appVersion);
        params.put("us", us);
        params.put("cellPhoneType", cellPhoneType);
        params.put("token", Const.tokenKey.get());
        params.put("idNo", Const.idNo.get());
        params.put("realName", Const.realName.get());
        params.put("phoneNumber", Const.userMobile.get());

        String url = GsonUtils.toJson(params);
        LogUtils.log("pb", "params : " + params.keySet());

        webView.loadUrl("javascript:newsToken(" + url + ")");
    }

    private boolean isPageOfBaseUrl(String pageUrl) {
        if (pageUrl == null || url == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(url);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }


    public class BasicWebViewClient extends OneapmWebViewClient {
        //记录当前webview页面是否发生了错误.
        public boolean hasError;

        protected BasicWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every branch returns true, so the WebView never navigates on its own; ordinary links
            // are loaded explicitly in the final else. Matching here is by suffix, so success.jsp
            // followed by a query string falls through to that else.
            if (url.endsWith("success.jsp")) {
                onSuccess();
                setResult(RESULT_OK);
                finish();
            } else if (url.endsWith("loginConflict.jsp")) {
                Const.clearUserData();
                Intent i = new Intent(ActBaseWeb.this, LoginoutActivity.class);
                startActivity(i);
            } else if (url.startsWith("tel")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // hasError is set by the error callbacks during this load, so it decides which state
            // the overlay shows.
            if (!hasError) {
                emptyLayout.dismiss();
                if (isPageOfBaseUrl(url)) {
                    pushParamsToPage();
                }
            } else {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                //清空历史记录
                webView.clearHistory();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            hasError = true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
            // Marks the load as failed so that onPageFinished shows the error state.
            hasError = true;
        }
    }

    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                // Goes back in WebView history only when history exists and the overlay's error
                // type is not 1; otherwise the activity closes.
                if (webView.canGoBack() && emptyLayout.getErrorType() != 1) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.title_righit_bt:// 跳转帮助中心
                // Opens the help page in PublicH5Activity with a fixed title meaning help center.
                Intent intent = new Intent(this, PublicH5Activity.class);
                intent.putExtra("title", "帮助中心");
                intent.putExtra("url", helpUrl);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web);
        appInfo = JieaApplication.getInstance().getChannelId();
        // Runs after setContentView so the IDs can be found, and before initWebView, which uses
        // titleBar, webView and emptyLayout.
        ButterKnife.bind(this);
        initWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retVal = true;
        // Only a back key-down is intercepted, following the same rule as the left title button.
        // Other keys, and back with no usable history, go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView.canGoBack() && emptyLayout.getErrorType() != 1) {
                webView.goBack();
            } else {
                retVal = super.onKeyDown(keyCode, event);
            }

        } else {
            retVal = super.onKeyDown(keyCode, event);
        }
        return retVal;
    }
}
