/*
 * Shows an agreement page in a non-cancelable WebView dialog and waits for the user to agree or
 * refuse. Set the address with setUrl before the views are initialised, because initViews builds
 * the WebView and loads it right away. The two buttons dismiss the dialog and report 1 or 0 to the
 * OnFinishListener. Links tapped inside the page go to UrlInterceptor.
 */
package com.talrerix.qz.app.credit.dialog;

import valbevex.jiea.R;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.obbetia.nirvana.base.BaseDialog;
import com.obbetia.nirvana.web.CommonWebViewClient;
import com.obbetia.nirvana.web.ProgressWebChromeClient;
import com.obbetia.nirvana.web.WebProgress;
import com.obbetia.nirvana.web.WebProgressHelper;
import com.obbetia.nirvana.web.WebViewConfigurator;
import com.obbetia.nirvana.web.DefaultWebSettings;

public class PrivacyAgreementDialog extends BaseDialog {
    private WebView webView;
    private ViewGroup parentView;

    private String url;

    private WebProgress progressView;

    public PrivacyAgreementDialog(Context context) {
        super(context);
    }

    public interface OnFinishListener {
        void onFinish(int resultCode);
    }

    OnFinishListener listener;

    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    /**
     * 设置弹窗内容
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.credit_res_dialog_privacy_agreement;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Back presses and outside taps cannot close the dialog, so the user leaves it only
        // through one of the two buttons, which always report a result.
        setCancelable(false);
        parentView = findViewById(R.id.parent_view);
        progressView = findViewById(R.id.web_progress_view);
        // webView is assigned inside initWebView, so it must run before loadUrl. It also uses
        // parentView and progressView, which is why they are looked up first.
        initWebView();
        webView.loadUrl(url);
    }

    private void initWebView() {
        findViewById(R.id.credit_privacy_cancel_tv).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.credit_privacy_agree_tv).setOnClickListener(new AgreeClickListener(this));
        Context applicationContext = getContext().getApplicationContext();
        WebView web = new WebView(applicationContext);
        // -1 is MATCH_PARENT, so the page fills the frame in both directions.
        web.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // Index 0 makes the WebView the first child of parent_view, so it is drawn beneath the
        // layout's other children.
        this.parentView.addView(web, 0);
        Context context = web.getContext();
        WebViewConfigurator.configure(web, new DefaultWebSettings(context));
        CommonWebViewClient webViewClient = new CommonWebViewClient();
        webViewClient.setUrlOverrideListener(new UrlInterceptor(this));
        web.setWebViewClient(webViewClient);
        WebProgressHelper progressHelper = WebProgressHelper.create();
        progressHelper.setProgressView(progressView);
        web.setWebChromeClient(new ProgressWebChromeClient(progressHelper));
        this.webView = web;
    }
}
