/*
 * Shows an authorization page in a WebView for the bank card passed in the "data" extra, and on
 * confirm returns that card as the result. onCreate restores the card from saved state when
 * present, hides the confirm button when the "int_data" extra is 100, sets up the web view and
 * loads "/Authorization.jsp" under the application's channel id. BasicWebViewClient tracks load
 * errors page by page. A clean load of a page with the same scheme, host and port as that address
 * receives the user's token, identity and card data through a JavaScript call. A failed load shows
 * the network error view, whose refresh reloads the address.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.activity.LoginoutActivity;
import valbevex.jiea.model.BankCardBean;
import valbevex.jiea.model.CommonBean;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.utils.LogUtils;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.TitleBarLayout;
import valbevex.jiea.view.WebProgressBar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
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
import com.growingio.android.sdk.collection.GrowingIO;

import java.util.HashMap;
import java.util.Map;

public class DeductProtocolActivity extends BaseActivity {
    @Bind(R.id.title_bar_layout)
    TitleBarLayout         titleBar;
    @Bind(R.id.web_pb)
    WebProgressBar         webPb;
    @Bind(R.id.webView)
    WebView                webView;
    @Bind(R.id.empty_layout)
    EmptyLayout            emptyLayout;
    @Bind(R.id.sure_btn)
    Button                 sureBtn;   //确认提交按钮
    BasicWebViewClient     webViewClient;
    private BankCardBean   bankCard;//绑定的银行卡
    /**
     * Empty until onCreate builds the authorization address. isSameOrigin compares pages against
     * this value and the refresh listener reloads it.
     */
    protected String              url         = "";
    /**
     * Read from the "int_data" extra with 0 as the default; the value 100 hides the confirm
     * button.
     */
    private int                    flag;


    /**
     * 向网页注入用户及银行卡信息
     */
    private void injectToken() {
        // bankCard is read below, so it must already be set from the intent or from saved state
        // before a page finishes loading.
        CommonBean commonBean = new CommonBean();
        Map<String, Object> tokenKeyMap = new HashMap<>();
        tokenKeyMap.put("pid", commonBean.getPid());
        tokenKeyMap.put("type", commonBean.getType());
        tokenKeyMap.put("version", commonBean.getVersion());   //版本号
        tokenKeyMap.put("us", commonBean.getUs());
        tokenKeyMap.put("cellPhoneType", commonBean.getCellPhoneType());   //手机类型
        tokenKeyMap.put("token", Const.tokenKey.getValue());
        tokenKeyMap.put("A_IdN", Const.idNo.getValue());
        tokenKeyMap.put("cardUser", Const.realName.getValue());
        tokenKeyMap.put("A_BName", bankCard.getBankName());//银行卡名称
        tokenKeyMap.put("authIdNo", bankCard.getBankCardNO());//银行卡卡号
        // The map is serialized to a JSON object literal and passed directly as the argument of
        // the page's newsToken function, giving a call of the form javascript:newsToken({...}).
        String keyMap = GsonUtils.toPlainJson(tokenKeyMap);
        webView.loadUrl("javascript:newsToken(" + keyMap + ")");
    }

    /**
     * 判断页面是否与授权页同源（协议、主机、端口一致）
     */
    private boolean isSameOrigin(String pageUrl) {
        // A null on either side counts as a different origin, so nothing is injected.
        if (pageUrl == null || url == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        String baseScheme = base.getScheme();
        String baseHost = base.getHost();
        // Scheme and host compare without regard to case, and a null page host never matches.
        // Uri.getPort returns -1 when no port is written, so an address without a port and one
        // that names the default port explicitly count as different.
        return baseScheme != null && baseScheme.equalsIgnoreCase(page.getScheme())
                && baseHost != null && baseHost.equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    /**
     * 初始化WebView
     */
    protected void initWebView() {
        titleBar.titleTop.setVisibility(View.GONE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);   //支持javascript
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setDefaultTextEncodingName("utf_8");

        //进度条
        WebChromeClient webChromeClient = new BaseChromeClient();
        GrowingIO.trackWebView(webView, webChromeClient);
        webViewClient = new BasicWebViewClient();
        webView.setWebViewClient(webViewClient);

        // The error view starts hidden. onPageFinished shows it with NETWORK_ERROR, and the
        // refresh listener switches it to the loading state.
        emptyLayout.setOnRefreshClick(new DeductRefreshClickListener(this));
        emptyLayout.dismiss();
    }


    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_btn:
                Intent i = new Intent();
                i.putExtra("data", bankCard);
                setResult(Activity.RESULT_OK, i);
                finish();
                break;
            case R.id.title_left_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_deduct_protocol);
        ButterKnife.bind(this);
        // On a restore the card comes from the state saved in onSaveInstanceState rather than from
        // the intent.
        if (savedInstanceState == null) {
            bankCard = (BankCardBean) getIntent().getSerializableExtra("data");//绑定的银行卡
        } else {
            bankCard = (BankCardBean) savedInstanceState.getSerializable("bankCardBean");
        }
        flag = getIntent().getIntExtra("int_data", 0);
        if (flag == 100) {
            sureBtn.setVisibility(View.GONE);
        } else {
            sureBtn.setVisibility(View.VISIBLE);
        }
        // initWebView runs before url is assigned and loaded, so the client is already in place
        // for the first load.
        initWebView();
        url = JieaApplication.getInstance().getChannelId() + "/Authorization.jsp";
        webView.loadUrl(url);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved under the same key that onCreate reads back on restore.
        outState.putSerializable("bankCardBean", bankCard);
        super.onSaveInstanceState(outState);
    }

    protected class BasicWebViewClient extends OneapmWebViewClient {
        /**
         * hasError is cleared when a page starts loading, so only a page whose own load failed
         * shows the error view.
         */
        protected boolean hasError;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Clearing the flag here means an error from an earlier page does not carry over.
            // Since redirects are loaded in this same view, each redirected page also starts with
            // a clean flag.
            hasError = false;
        }

        /**
         * 当加载的网页需要重定向的时候就会回调这个函数告知我们
         * 应用程序获取url,然后做相应的处理
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every URL is consumed by returning true. A login-conflict page opens the logout
            // screen as a new task from the application context, and a tel link opens the dialer.
            // Anything else is loaded into this same view.
            if (url.endsWith("loginConflict.jsp")) {
                Intent intent = new Intent(JieaApplication.getInstance(), LoginoutActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                JieaApplication.getInstance().startActivity(intent);
            } else if (url.startsWith("tel")) {
                //电话链接,跳转到拨号
                Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(i);
            } else {
                view.loadUrl(url);
            }
            return true;
        }


        /**
         * 在页面加载结束时调用。我们可以关闭loading条，切换程序动作。
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // If an error callback set hasError during this load, the page shows the network error
            // view and never receives the token.
            if (!hasError) {
                emptyLayout.dismiss();
                // Only a page matching the authorization address's scheme, host and port gets
                // injectToken; a page on any other origin loads without it.
                if (isSameOrigin(url)) {
                    injectToken();
                }
            } else {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

        /**
         * 页面加载出错时调用
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.logInfo("pb", "加载失败");
            hasError = true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书错误时停止加载
            handler.cancel();
            // Marking the load as failed after cancelling makes onPageFinished show the error view
            // instead of injecting.
            hasError = true;
        }

    }


    protected class BaseChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // At 100 the bar is filled and plays its finish animation. An invisible bar is shown
            // and jumped straight to the value; otherwise it moves smoothly. Example: 30, then 60,
            // then 100 on a hidden bar gives a jump to 30, a smooth move to 60, then the finish.
            if (newProgress == 100) {
                webPb.setProgress(newProgress);
                webPb.playFinishAnim();
            } else if (View.INVISIBLE == webPb.getVisibility()) {
                webPb.setVisibility(View.VISIBLE);
                webPb.setProgress(newProgress);
            } else {
                webPb.setProgressSmooth(newProgress, true);
            }
            LogUtils.logInfo("pb", "newProgress : " + newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

    /** The page is loaded again after an error. */
    static class DeductRefreshClickListener implements View.OnClickListener {
        private final DeductProtocolActivity activity;

        DeductRefreshClickListener(DeductProtocolActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Shows the loading state first, then reloads the saved authorization address;
            // onPageFinished later hides the view or shows the error again.
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            activity.webView.loadUrl(activity.url);
        }
    }
}
