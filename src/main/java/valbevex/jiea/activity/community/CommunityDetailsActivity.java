/*
 * Shows a community details page in a WebView. onCreate binds the views, takes the page URL from
 * the intent or from saved state, and then calls initWebView, which configures the title bar,
 * share dialog and WebView and loads that URL. When a page finishes, BasicWebViewClient either
 * hides the empty layout and pushes device and user data into the page through newsToken, or shows
 * a network error until RefreshClickListener reloads. Share requests reach the UI thread through
 * dispatchToUi and JsCallRunnable. JsCallRunnable fills and shows the share dialog, and
 * ShareResultListener reports completed shares to NetHelper.
 */
package valbevex.jiea.activity.community;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.SafeWebViewBridge.InjectedChromeClient;
import valbevex.jiea.SafeWebViewBridge.ShareJSHandle;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.dialog.ShareDialog;
import valbevex.jiea.model.CommonBean;
import valbevex.jiea.model.ShareInfoBean;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.utils.LogUtils;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.TitleBarLayout;
import valbevex.jiea.view.WebProgressBar;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blueware.agent.android.util.OneapmWebViewClient;
import com.growingio.android.sdk.collection.GrowingIO;

import java.util.HashMap;
import java.util.Map;

public class CommunityDetailsActivity extends BaseActivity {
    @butterknife.Bind(R.id.title_bar_layout)
    TitleBarLayout titleBarLayout;
    @butterknife.Bind(R.id.web_pb)
    WebProgressBar webProgressBar;
    @butterknife.Bind(R.id.webView)
    WebView webView;

    @butterknife.Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;

    /**
     * Package-visible so that RefreshClickListener can clear its loadError flag before reloading.
     */
    BasicWebViewClient webViewClient;
    /**
     * Set in onCreate before initWebView loads it. RefreshClickListener reloads the same value.
     */
    String communityUrl = "";
    private BaseChromeClient chromeClient;
    ShareDialog shareDialog;
    private ShareResultListener shareListener;


    @SuppressLint("AddJavascriptInterface")
    private void initWebView() {
        // Every bound view is used here, so this must run after ButterKnife.bind.
        titleBarLayout.title_tv.setText(R.string.community_details_title);
        titleBarLayout.titleLeft_bt.setOnClickListener(new TitleBackClickListener(this));
        shareListener = new ShareResultListener();
        // The dialog is created once and reused; JsCallRunnable refills its title, text, image and
        // link before each show.
        shareDialog = new ShareDialog(this, shareListener);
        webViewClient = new BasicWebViewClient();
        chromeClient = new BaseChromeClient("jsInvoke", ShareJSHandle.class);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // No setWebChromeClient call appears in this class. The chrome client, with its progress
        // handling, is handed to GrowingIO.trackWebView instead.
        GrowingIO.trackWebView(webView, chromeClient);
        webView.getSettings().setDefaultTextEncodingName("utf_8");
        webView.setWebViewClient(webViewClient);
        emptyLayout.setOnRefreshClick(new RefreshClickListener(CommunityDetailsActivity.this));
        // Hidden before the first load. onPageFinished brings it back as a network error if
        // loading failed.
        emptyLayout.dismiss();
        webView.loadUrl(communityUrl);
    }

    /**
     * Runs after each successful page finish. It gathers device fields from a fresh CommonBean and
     * session values from Const into one map. It then calls the page's newsToken function with
     * that map as a JSON object literal, so the page must define newsToken.
     */
    private void sendTokenToPage() {
        CommonBean bean = new CommonBean();
        Map map=new HashMap();
        map.put("pid", bean.getPid());
        map.put("type", bean.getType());
        map.put("version",  bean.getVersion());
        map.put("us", bean.getUs());
        map.put("cellPhoneType",  bean.getCellPhoneType());
        map.put("token",  Const.tokenKey.getValue());
        map.put("idNo",Const.idNo .getValue());
        map.put("realName",Const.realName.getValue() );
        map.put("phoneNumber", Const.userMobile.getValue());
        String params = GsonUtils.toPlainJson(map);
        // For example, the map becomes "javascript:newsToken({"pid":...,"token":...})", and the
        // page receives it as an object, not a string.
        webView.loadUrl("javascript:newsToken(" + params + ")");
        LogUtils.logInfo("pb", "params sent");

    }

    /**
     * Reports a finished share to the server by platform. Errors only show a toast, and
     * cancellations do nothing.
     */
    class ShareResultListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
            // Each platform sends its own code: Wechat "1", WechatMoments "2", QQ "3", QZone "4",
            // SinaWeibo "5". Any other platform sends no report.
            if (platform.getName().equals(Wechat.NAME)) {
                NetHelper.submitShare("1", null);
            } else if (platform.getName().equals(WechatMoments.NAME)) {
                NetHelper.submitShare("2", null);
            } else if (platform.getName().equals(SinaWeibo.NAME)) {
                NetHelper.submitShare("5", null);
            } else if (platform.getName().equals(QQ.NAME)) {
                NetHelper.submitShare("3", null);
            } else if (platform.getName().equals(QZone.NAME)) {
                NetHelper.submitShare("4", null);
            }
            // Shown after every completed share, even one whose platform matched no branch.
            MToast.showToast("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            MToast.showToast("分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
        }
    }

    /**
     * Clicks on this screen go to the dedicated listener classes, so this override does nothing.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fra_community);
        ButterKnife.bind(this);
        // A fresh start reads the intent extra. A restore reads the value saved in
        // onSaveInstanceState, which is null if nothing was saved.
        if (savedInstanceState == null) {
            communityUrl = getIntent().getStringExtra("EXTREA_COMMUNITY_DETAILS_URL");
        } else {
            communityUrl = savedInstanceState.getString("mCommunityDetailsUrl");
        }
        initWebView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // An empty URL is not saved, so a restore after that gets null for the key.
        if (!TextUtils.isEmpty(communityUrl)) {
            outState.putString("mCommunityDetailsUrl", communityUrl);
        }
        super.onSaveInstanceState(outState);
    }


    /**
     * Keeps one loadError flag per load cycle. The error callbacks set it, onPageFinished reads
     * it, and only the refresh click clears it.
     */
    protected class BasicWebViewClient extends OneapmWebViewClient {
        /**
         * Once set, it stays true across later page finishes until RefreshClickListener resets it.
         */
        public boolean loadError;

        // Links inside the page are not followed
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The WebView also calls onPageFinished after a failed load, which is why the flag
            // decides which branch runs.
            super.onPageFinished(view, url);
            // Exceptions from the empty layout or the token call are printed and swallowed, so a
            // page finish never throws out of the client.
            try {
                if (!loadError) {
                    emptyLayout.dismiss();
                    sendTokenToPage();
                } else {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    // Clearing history after an error leaves no failed entry to go back to.
                    webView.clearHistory();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadError = true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling refuses the page with the certificate problem, and the flag makes
            // onPageFinished show the network error.
            handler.cancel();
            loadError = true;
        }
    }

    protected class BaseChromeClient extends InjectedChromeClient {
        public BaseChromeClient(String interfaceName, Class injectedCls) {
            super(interfaceName, injectedCls);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                webProgressBar.setProgress(newProgress);
                webProgressBar.playFinishAnim();
            } else {
                if (View.INVISIBLE == webProgressBar.getVisibility()) {
                    webProgressBar.setVisibility(View.VISIBLE);
                    webProgressBar.setProgress(newProgress);
                } else {
                    webProgressBar.setProgressSmooth(newProgress, true);
                }
            }
        }
    }

    /**
     * Moves a share request onto the UI thread, because the dialog and the WebView must be touched
     * there.
     */
    public void dispatchToUi(String id, String stringValue, String className, String methodName) {
        runOnUiThread(new JsCallRunnable(this, id, stringValue, className, methodName));
    }

    /**
     * Static nested class that holds the activity explicitly; a click simply closes the screen.
     */
    static class TitleBackClickListener implements View.OnClickListener {
        private final CommunityDetailsActivity activity;

        TitleBackClickListener(CommunityDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /**
     * Loads the details page again after an error.
     */
    static class RefreshClickListener implements View.OnClickListener {
        private final CommunityDetailsActivity activity;

        RefreshClickListener(CommunityDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The flag is cleared before loading. Otherwise the next onPageFinished would still
            // see the old error and show the error view again.
            activity.webViewClient.loadError = false;
            // Switches the empty layout to its loading state while the page reloads.
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            activity.webView.loadUrl(activity.communityUrl);
        }
    }

    /**
     * The page's share call on the UI thread: stringValue holds shareTitle, shareContent,
     * shareIconUrl and shareLinkUrl; once the dialog shows, the page's className.methodName is
     * called with id.
     */
    static class JsCallRunnable implements Runnable {
        private final CommunityDetailsActivity activity;
        private final String id;
        private final String stringValue;
        private final String className;
        private final String methodName;

        JsCallRunnable(CommunityDetailsActivity activity, String id, String stringValue, String className, String methodName) {
            this.activity = activity;
            this.id = id;
            this.stringValue = stringValue;
            this.className = className;
            this.methodName = methodName;
        }

        @Override
        public void run() {
            // Invalid or empty JSON that yields null ends the run, so neither the dialog nor the
            // page callback happens.
            ShareInfoBean info = GsonUtils.fromJson(stringValue, ShareInfoBean.class);
            if (info == null) {
                return;
            }
            activity.shareDialog.withTitle(info.getShareTitle()).withText(info.getShareContent())
                    .withImageUrl(info.getShareIconUrl()).withUrl(info.getShareLinkUrl()).show();
            // TextUtils.isEmpty covers null as well, so the callback runs only when both names are
            // given.
            if (!TextUtils.isEmpty(className) && !TextUtils.isEmpty(methodName)) {
                // id goes through GsonUtils.toJson so that it arrives in the page call as a JSON
                // value, not as raw text.
                activity.webView.loadUrl("javascript:" + className + "." + methodName + "(" + GsonUtils.toJson(id) + ")");
            }
        }
    }
}
