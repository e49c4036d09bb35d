/*
 * Sets up a WebView screen with a help button, a progress bar and an error layout. onCreate reads
 * the channel id, binds the views and calls initWebView, which configures settings, clients and
 * listeners but loads nothing. url starts empty and is loaded only by reloadPage.
 * BasicWebViewClient handles every navigation itself: success and login-conflict pages end or
 * redirect the flow, tel links open the dialer, and other URLs load in place. After a clean load,
 * the token is pushed only to pages whose host matches url. The back key and the title's left
 * button step back through history before closing.
 */
package valbevex.jiea.activity.credit;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.activity.LoginoutActivity;
import valbevex.jiea.activity.PublicH5Activity;
import valbevex.jiea.model.CommonBean;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.utils.LogUtils;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.TitleBarLayout;
import valbevex.jiea.view.WebProgressBar;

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

import butterknife.ButterKnife;

import com.blueware.agent.android.util.OneapmWebViewClient;
import com.growingio.android.sdk.collection.GrowingIO;

import java.util.HashMap;
import java.util.Map;

public class BaseWebActivity extends BaseActivity {
    @butterknife.Bind(R.id.title_bar_layout)
    public TitleBarLayout titleBarLayout;
    @butterknife.Bind(R.id.web_pb)
    public WebProgressBar webProgressBar;
    @butterknife.Bind(R.id.webView)
    public WebView webView;
    @butterknife.Bind(R.id.empty_layout)
    public EmptyLayout emptyLayout;
    /**
     * Also serves as the reference host for isTrustedPage; while it is empty, no page receives the
     * token.
     */
    protected String url = "";
    protected String helpUrl="";
    /**
     * Created in initWebView. Until then it is null, which reloadPage checks before clearing its
     * flag.
     */
    protected BasicWebViewClient webViewClient;
    /**
     * Set in onCreate before the views are bound.
     */
    protected String userKey;

    @Override
    public void reloadPage() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (webViewClient != null) webViewClient.loadError = false;
        webView.loadUrl(url);
    }

    /**
     * The right title button becomes the help button; onClick opens helpUrl with it.
     */
    protected void initWebView() {
        titleBarLayout.titleTop.setVisibility(View.GONE);
        titleBarLayout.titleRighit_bt.setImageResource(R.drawable.credit_help_selector);
        titleBarLayout.titleRighit_bt.setVisibility(View.VISIBLE);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The chrome client with progress handling goes to GrowingIO.trackWebView. No
        // setWebChromeClient call appears in this class.
        GrowingIO.trackWebView(webView, new BaseChromeClient());
        webViewClient = new BasicWebViewClient();
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setDefaultTextEncodingName("utf_8");
        // The empty layout's refresh goes through reloadPage, so it behaves the same as a direct
        // reload.
        emptyLayout.setOnRefreshClick(new RetryClickListener(BaseWebActivity.this));
        emptyLayout.dismiss();
    }

    /**
     * Builds the same device and session map as the community screen and calls the page's
     * newsToken function with it as a JSON literal. onPageFinished calls it only for pages on
     * url's host.
     */
    protected void sendTokenToPage() {
        CommonBean bean = new CommonBean();
        Map map = new HashMap();
        map.put("pid", bean.getPid());
        map.put("type", bean.getType());
        map.put("version", bean.getVersion());
        map.put("us", bean.getUs());
        map.put("cellPhoneType", bean .getCellPhoneType());
        map.put("token", Const.tokenKey.getValue());
        map.put("idNo", Const.idNo.getValue());
        map.put("realName", Const.realName.getValue());
        map.put("phoneNumber", Const.userMobile.getValue());
        String params = GsonUtils.toPlainJson(map);
        LogUtils.logInfo("pb", "params sent");
        webView.loadUrl("javascript:newsToken(" + params + ")");
    }

    private boolean isTrustedPage(String pageUrl) {
        // Compares hosts, ignoring case. A page on the same host as url passes and any other host
        // fails. An empty url has a null host, so every page fails.
        String host = Uri.parse(url).getHost();
        return host != null && pageUrl != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }


    /**
     * 执行成功页面要调用的方法
     **/
    public void onSuccessPage() {

    }

    @Override
    @butterknife.OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                // Back steps through WebView history. When there is no history, or when the error
                // type is 1, the screen closes instead.
                if (webView.canGoBack() && emptyLayout.getErrorType() != 1) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.title_righit_bt:
                // Opens the help page in PublicH5Activity with helpUrl and a fixed title.
                Intent intent = new Intent(this, PublicH5Activity.class);
                intent.putExtra("title", "帮助中心");
                intent.putExtra("url", helpUrl);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web);
        // The channel id is read before the views are bound or the WebView is set up.
        userKey = JieaApplication.getInstance().getChannelId();
        ButterKnife.bind(this);
        initWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /*处理webview返回健*/
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView.canGoBack() && emptyLayout.getErrorType() != 1) {
                webView.goBack();// 返回前一个页面
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public class BasicWebViewClient extends OneapmWebViewClient {
        public boolean loadError;

        protected BasicWebViewClient() {
        }

        /**
         * Always returns true, so the WebView never navigates on its own, and plain URLs are
         * loaded by hand in the last branch.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.endsWith("success.jsp")) {
                // The hook runs before setResult and finish, so an override still has a live
                // activity.
                onSuccessPage();
                setResult(RESULT_OK);
                finish();
            } else if (url.endsWith("loginConflict.jsp")){
                //重复登录
                Const.clearUserData();
                Intent intent = new Intent(BaseWebActivity.this, LoginoutActivity.class);
                startActivity(intent);
            } else if (url.startsWith("tel")) {
                // Any URL starting with "tel" opens the dialer with that number, not a page.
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
            if (!loadError) {
                emptyLayout.dismiss();
                // Only pages on url's host receive the user data. Other pages still load but get
                // no token.
                if (isTrustedPage(url)) {
                    sendTokenToPage();
                }
            } else {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                // Clearing history after an error leaves nothing failed to go back to, so back
                // closes the screen.
                webView.clearHistory();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The flag stays set until reloadPage clears it.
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

    protected class BaseChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar shows full and plays its finish animation. Below 100, a hidden bar is
            // shown and jumps to the value; a visible one animates smoothly, as from 10 to 40.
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
     * Loads the page again after an error.
     */
    static class RetryClickListener implements View.OnClickListener {
        private final BaseWebActivity activity;

        RetryClickListener(BaseWebActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Delegates to reloadPage, which resets the error flag before loading.
            activity.reloadPage();
        }
    }
}
