/*
 * Hosts a shop web page in a bridge-enabled WebView and connects it to native features. initView
 * restores url and showFakeBar, builds the WebView, registers the bridge handlers, then loads the
 * page with channel, appName and token parameters added where missing. Each visibility change runs
 * checkLoginChange, which may reload the page, notify it that login ended, or fetch a shop token
 * through the presenter. ShopWebViewClient hands special URL schemes to native code, and
 * BridgeCallbacks carry out the actions the page requests.
 */
package com.talrerix.qz.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.alipay.sdk.app.PayTask;
import com.talrerix.qz.lib.jsbridge.BridgeScriptLoader;
import com.talrerix.qz.lib.jsbridge.JsBridge;
import com.talrerix.qz.lib.jsbridge.WJBridgeWebView;
import com.talrerix.qz.shop.R;
import com.talrerix.qz.shop.bridge.PageStatusNotifier;
import com.talrerix.qz.shop.bridge.ShopCallNativeHandler;
import com.talrerix.qz.shop.bridge.constants.CNMethodEnum;
import com.talrerix.qz.shop.bridge.constants.PageStatusEnum;
import com.talrerix.qz.shop.bridge.handler.CloseWebViewHandler;
import com.talrerix.qz.shop.bridge.handler.HideTitleBarHandler;
import com.talrerix.qz.shop.bridge.handler.LoginHandler;
import com.talrerix.qz.shop.bridge.handler.ShowTitleBarHandler;
import com.talrerix.qz.shop.bridge.handler.WeChatPayHandler;
import com.talrerix.qz.shop.presenter.ShopPresenter;
import com.talrerix.qz.shop.presenter.impl.ShopPresenterImpl;
import com.talrerix.qz.shop.view.ShopView;
import com.obbetia.nirvana.base.BaseFragment;
import com.obbetia.nirvana.base.model.NetRequestHolder;
import com.obbetia.nirvana.base.manager.TokenManager;
import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.obbetia.nirvana.common.DensityUtils;
import com.obbetia.nirvana.common.GsonUtils;
import com.obbetia.nirvana.common.StatusBarUtils;
import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.data.net.RequestInfoImpl;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.router.Router;
import com.obbetia.nirvana.web.DefaultWebSettings;
import com.obbetia.nirvana.web.ProgressChromeClient;
import com.obbetia.nirvana.web.WebProgress;
import com.obbetia.nirvana.web.WebProgressHelper;
import com.obbetia.nirvana.web.WebViewConfigurator;
import com.obbetia.nirvana.widget.XLoadView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopFragment extends BaseFragment implements ShopView {

    JsBridge jsBridge;
    WJBridgeWebView webView;
    XLoadView loadView;
    /**
     * Login flag, "1" or "0", seen at the last check; checkLoginChange compares the current flag
     * with it to detect login or logout.
     */
    private String loginStatus;
    /**
     * User id recorded with loginStatus; it reveals a switch to another user while the flag stays
     * "1".
     */
    private String loginUserId;
    private String url;
    /**
     * Controls the status-bar-height spacer; kept across recreation through onSaveInstanceState.
     */
    private boolean showFakeBar;
    /**
     * Sends SHOW and HIDE page status over the bridge; it is created in initBridge, so visibility
     * callbacks need initBridge to have run.
     */
    private PageStatusNotifier statusNotifier;
    private View fakeStatusBar;
    /**
     * Used only to answer whether WeChat is installed, for the pay handler.
     */
    private IWXAPI wxApi;
    private ShopPresenter<ShopView> presenter;
    /**
     * Set by the hosting activity and may be null, which the title-bar callbacks check before
     * using it.
     */
    TitleBarListener titleBarListener;

    /**
     * Adds channel and appName when the URL lacks them or has them empty. It adds the stored shop
     * token only when the URL has no token and a token is stored. Non-empty existing values are
     * never overwritten: a URL with ?token=abc keeps abc and only gains channel and appName. If
     * parsing or building throws, the error is logged and the input is returned unchanged.
     */
    private String appendCommonParams(String url) {

        try {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();

            String channel = uri.getQueryParameter("channel");
            if (TextUtils.isEmpty(channel)) {
                builder.appendQueryParameter("channel", "JDSC");
            }

            String appName = uri.getQueryParameter("appName");
            if (TextUtils.isEmpty(appName)) {
                builder.appendQueryParameter("appName", "示例应用");
            }

            String token = UserInfoStore.getShopToken();
            String param = uri.getQueryParameter("token");
            if (TextUtils.isEmpty(param) && !TextUtils.isEmpty(token)) {
                builder.appendQueryParameter("token", token);
            }

            return builder.build().toString();
        } catch (Exception e) {
            Logger.logError(e);
        }

        return url;
    }

    /**
     * Encodes app login as "1" when TokenManager holds a token and "0" otherwise; this string is
     * the form loginStatus stores.
     */
    private String getLoginFlag() {
        return TokenManager.hasToken() ? "1" : "0";
    }

    /**
     * Compares the current login flag and user id with those from the last check. On logout ("1"
     * to "0") it clears history and reloads with freshly built parameters. On login ("0" to "1")
     * with a shop token already stored, it notifies the page. With the flag unchanged at "1" but a
     * different or null user id, it reloads.
     */
    private void checkLoginChange() {
        String flag = getLoginFlag();
        String userId = UserInfoStore.getUserId();
        if (!flag.equals(loginStatus)) {
            Log.e("pb", "登录状态 ---> 发生了变化 ---》 " + flag);
            if (flag.equals("0")) {
                webView.clearHistory();
                loadPageUrl();
            } else if (!TextUtils.isEmpty(UserInfoStore.getShopToken())) {
                sendCloseLoginEvent("LOGIN");
            }

        } else {
            Log.e("pb", "登录状态 ---> 没有变化 ---》 " + flag);
            if (flag.equals("1")) {
                // A null user id counts as a change, so while logged in without a stored id every
                // check reloads the page.
                if (userId == null || !userId.equals(loginUserId)) {
                    Log.e("pb", "登录的用户发生了改变 ---》 " + userId);
                    webView.clearHistory();
                    loadPageUrl();
                }
            }
        }

        // This runs after the branch above, so a fresh login without a shop token sends no
        // close-login event here; the presenter sends it once the fetch ends.
        if (TokenManager.hasToken() && TextUtils.isEmpty(UserInfoStore.getShopToken())) {
            presenter.loadShopWithToken("LOGIN");
        }

        // The new state is stored last, so the next call compares against this check.
        loginStatus = flag;
        loginUserId = userId;
    }

    /**
     * Wraps the WebView in a JsBridge and builds one ShopCallNativeHandler that holds the five
     * handlers, each under its CNMethodEnum value. That handler is registered under the single
     * name the page calls native code through. One BridgeCallbacks instance serves all five
     * handlers. This must run after initWebView, since it reads the webView field.
     */
    private void initBridge() {

        jsBridge = JsBridge.create(getActivity(), webView);
        ShopCallNativeHandler handler = new ShopCallNativeHandler(jsBridge.getHost());

        BridgeCallbacks callbacks = new BridgeCallbacks();

        // 显示标题栏
        handler.registerHandler(
                CNMethodEnum.SHOW_TITLE_BAR.getValue(),
                new ShowTitleBarHandler(jsBridge.getHost(), callbacks)
        );

        // 隐藏标题栏
        handler.registerHandler(
                CNMethodEnum.HIDE_TITLE_BAR.getValue(),
                new HideTitleBarHandler(jsBridge.getHost(), callbacks)
        );

        // 关闭webview
        handler.registerHandler(
                CNMethodEnum.CLOSE_WEB_VIEW.getValue(),
                new CloseWebViewHandler(jsBridge.getHost(), callbacks)
        );

        //调起微信支付
        handler.registerHandler(
                CNMethodEnum.CALL_WEIXIN_PAY.getValue(),
                new WeChatPayHandler(jsBridge.getHost(), callbacks)
        );

        //调起登录
        handler.registerHandler(
                CNMethodEnum.CALL_LOGIN.getValue(),
                new LoginHandler(jsBridge.getHost(), callbacks)
        );


        jsBridge.registerHandler("talrerixCredit_bridgeCallNative", handler);

        statusNotifier = new PageStatusNotifier(jsBridge);
    }

    private void loadPageUrl() {
        // The parameters are rebuilt from the stored url each time, so a reload picks up the
        // current shop token.
        String realUrl = appendCommonParams(url);
        webView.loadUrl(realUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shop_res_fra_shop;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        statusNotifier.notifyStatusChanged(PageStatusEnum.HIDE);
    }

    @Override
    protected void onVisible() {
        // Each return to visibility rechecks login, because the state may have changed on another
        // screen, such as the login route opened by BridgeCallbacks.login.
        super.onVisible();
        checkLoginChange();
        statusNotifier.notifyStatusChanged(PageStatusEnum.SHOW);
    }

    /**
     * 是否需要处理后退事件
     */
    public boolean dispatchVisibility() {
        // True while the WebView has back history; ShopActivity then calls goBack instead of
        // leaving.
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    @Override
    public void onDestroyView() {
        // Releases the WebView and then the bridge that wraps it when the view goes away.
        super.onDestroyView();
        webView.clearHistory();
        webView.destroy();
        webView.removeAllViews();
        jsBridge.destroy();
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public boolean onLoginEvent(NetRequestHolder holder) {
        // This is a sticky EventBus subscriber handled on the main thread. Only when the base
        // class reports it handled the event does it act: a retry count of exactly 1 triggers a
        // shop-token fetch, and any other count notifies the page at once. The base result is
        // returned unchanged.
        boolean onLoginEvent = super.onLoginEvent(holder);
        if (onLoginEvent) {
            if (1 == holder.getRetryCount()) {
                presenter.loadShopWithToken("LOGIN");
            } else {
                sendCloseLoginEvent("LOGIN");
            }
        }
        return onLoginEvent;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that initView reads these values instead of the arguments after recreation.
        outState.putString("url", url);
        outState.putBoolean("showFakeBar", showFakeBar);
    }

    public void setTitleBarListener(TitleBarListener titleBarListener) {
        this.titleBarListener = titleBarListener;
    }

    @Override
    public void sendCloseLoginEvent(String page) {
        Map<String, Object> data = new HashMap<>();
        data.put("prePage", "LOGIN");
        data.put("isLogin", TokenManager.hasToken());

        Map<String, Object> request = new HashMap<>();
        request.put("method", "NATIVE_CLOSE_LOGIN");
        request.put("data", data);
        jsBridge.callHandler(
                "talrerixCredit_bridgeCallJavaScript",
                GsonUtils.toJson(request),
                new CloseLoginCallback(this)
        );
    }

    @Override
    protected void initView(View fragmentRoot, Bundle savedInstanceState) {
        // Login state is captured first, so the first visibility check has a baseline and does not
        // report a change on its own.
        loginStatus = getLoginFlag();
        loginUserId = UserInfoStore.getUserId();

        // A fresh fragment reads the arguments the activity supplied; a recreated one reads what
        // onSaveInstanceState stored.
        if (null == savedInstanceState) {
            Bundle args = getArguments();
            url = args.getString("url");
            showFakeBar = args.getBoolean("showFakeBar");
        } else {
            url = savedInstanceState.getString("url");
            showFakeBar = savedInstanceState.getBoolean("showFakeBar");
        }

        fakeStatusBar = fragmentRoot.findViewById(R.id.shop_fake_status_bar);
        // The spacer is sized to the status bar height whether or not it is shown.
        fakeStatusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getContext());

        if (showFakeBar) {
            fakeStatusBar.setVisibility(View.VISIBLE);
        } else {
            fakeStatusBar.setVisibility(View.GONE);
        }

        String appId = DensityUtils.getMetaData(getActivity(), "com.talrerix.wx.appid");
        wxApi = WXAPIFactory.createWXAPI(getActivity(), appId);

        // initWebView must come before initBridge, which wraps the webView field it sets.
        initWebView(fragmentRoot);

        initBridge();

        loadView = (XLoadView) fragmentRoot.findViewById(R.id.shop_res_id_web_load_view);

        loadView.setOnRefreshClick(new RefreshClickListener(this));

        loadPageUrl();

        // The presenter is created only at the end, and checkLoginChange, onLoginEvent and
        // BridgeCallbacks.login all call it, so they rely on initView having finished.
        presenter = new ShopPresenterImpl();
        presenter.attachView(this);
    }

    /**
     * Sends both the string and the request form of navigation through interceptUrl. It also
     * injects the bridge script after each page and shows the error view when loads fail.
     */
    class ShopWebViewClient extends WebViewClient {

        private ShopWebViewClient() {}

        /**
         * Returns true when the URL was handled natively and the WebView must not load it. Checks
         * run in order: the bridge's own URL handler, weixin links opened in an external app,
         * msnirvana links routed in-app, tel: links opened in the dialer, and finally the Alipay
         * SDK, which reports whether it took the URL as a payment.
         */
        private boolean interceptUrl(WebView view, String url) {
            Log.e("shop", "shop url-->" + url);
            if (webView.getLoadUrlHandler().shouldOverrideUrl(url)) {
                return true;
            }

            // A weixin link is consumed even when no app can open it, so the WebView never tries
            // to load that scheme.
            if (url.startsWith("weixin")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                }
                return true;
            }

            if (url.startsWith("msnirvana")) {
                Router.getInstance().create(Uri.parse(url)).navigate(getActivity());
                return true;
            }

            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                return true;
            }

            PayTask task = new PayTask(getActivity());
            return task.payInterceptorWithUrl(url, true, new PayResultCallback(view));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The script is injected after every finished page, because each newly loaded page
            // starts with a fresh JavaScript context; the load handler is then told which URL
            // finished.
            BridgeScriptLoader.load(webView, "JavascriptBridge.js");

            webView.getLoadUrlHandler().onPageFinished(url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // On API 23 and up, only main-frame failures show the error view, so a failed image or
            // script inside the page leaves the page visible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (request.isForMainFrame()) {
                    loadView.showError();
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // This older callback carries no frame information, so any error it reports shows the
            // error view.
            super.onReceivedError(view, errorCode, description, failingUrl);

            loadView.showError();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the load; the affected page is not shown and no prompt is
            // offered.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return interceptUrl(view, url);
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return interceptUrl(view, request.getUrl().toString());
        }
    }

    /**
     * One object implements every handler callback, so the handlers can act on this fragment's
     * wxApi, titleBarListener and presenter without depending on the fragment type.
     */
    private class BridgeCallbacks implements
            WeChatPayHandler.WxInstallChecker,
            CloseWebViewHandler.CloseCallback,
            HideTitleBarHandler.HideTitleBarCallback,
            ShowTitleBarHandler.ShowTitleBarCallback,
            LoginHandler.LoginCallback {

        // WeChatPayHandler.WxInstallChecker
        @Override
        public boolean isWxInstalled() {
            return wxApi.isWXAppInstalled();
        }

        // HideTitleBarHandler.HideTitleBarCallback
        @Override
        public void hideTitleBar() {
            if (null != titleBarListener) {
                titleBarListener.setTitleBarVisible(false);
            }
        }

        // CloseWebViewHandler.CloseCallback
        @Override
        public void close() {
            // This finishes the whole hosting activity, not just this fragment.
            getActivity().finish();
        }

        // ShowTitleBarHandler.ShowTitleBarCallback
        @Override
        public void showTitleBar() {
            if (null != titleBarListener) {
                titleBarListener.setTitleBarVisible(true);
            }
        }

        @Override
        public void login() {
            // With an app login token, only the shop token is fetched, and the presenter then
            // notifies the page. Without one, the login route opens with this page's name as the
            // source, and checkLoginChange sees the new flag when onVisible runs again.
            if (TokenManager.hasToken()) {
                presenter.loadShopWithToken("LOGIN");
            } else {
                RequestInfoImpl requestInfo = new RequestInfoImpl();
                requestInfo.setSource(getPageName());

                RouteRequest request = Router.getInstance().create("/login/");
                request.putSerializable("loginSourceData", requestInfo);
                request.navigate(getActivity());
            }

        }
    }

    /**
     * Builds the WebView in code and inserts it at index 0 of the web root, so it draws beneath
     * the container's other children. It then applies the default settings, the URL-routing client
     * and a chrome client that drives the progress view.
     */
    private void initWebView(View rootView) {
        FrameLayout webRoot = (FrameLayout) rootView.findViewById(R.id.shop_res_id_web_root);
        WebProgress progressView = (WebProgress) rootView.findViewById(R.id.shop_res_id_web_progress_view);

        FragmentActivity activity = getActivity();

        /* --- create WJBridgeWebView object --- */
        WJBridgeWebView wjBridgeWebView = new WJBridgeWebView(activity);
        wjBridgeWebView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webRoot.addView(wjBridgeWebView, 0);

        /* --- configure WebView - setting --- */
        Context webContext = wjBridgeWebView.getContext();
        DefaultWebSettings configurator = new DefaultWebSettings(webContext);
        WebViewConfigurator.configure(wjBridgeWebView, configurator);

        /* --- setup WebViewClient - control url routes --- */
        WebViewClient webViewClient = new ShopWebViewClient();
        wjBridgeWebView.setWebViewClient(webViewClient);

        /* --- setup WebChromeClient - control web page progress view --- */
        FragmentActivity chromeActivity = getActivity();
        WebProgressHelper progressHelper = WebProgressHelper.create();
        progressHelper.setProgressView(progressView);

        ProgressChromeClient webChromeClient = new ProgressChromeClient(chromeActivity, progressHelper);
        webChromeClient.setChromeListener(new WebChromeListener(this));
        wjBridgeWebView.setWebChromeClient(webChromeClient);

        // The field is assigned only after setup is complete; initBridge and ShopWebViewClient
        // both read it.
        webView = wjBridgeWebView;
    }

    /**
     * Implemented by the hosting activity, so bridge calls can show or hide its title bar and set
     * its title.
     */
    public interface TitleBarListener {
        void setTitleBarVisible(boolean visible);

        void setTitle(String text);
    }
}
