package com.talrerix.qz.web;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.talrerix.qz.lib.jsbridge.BridgeHost;
import com.talrerix.qz.lib.jsbridge.BridgeScriptLoader;
import com.talrerix.qz.lib.jsbridge.JsBridge;
import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.talrerix.qz.lib.jsbridge.RequestHandler;
import com.talrerix.qz.lib.jsbridge.WJBridgeWebView;
import com.talrerix.qz.web.bridge.constant.ErrorCode;
import com.talrerix.qz.web.bridge.entity.FaceDetectResultEntity;
import com.talrerix.qz.web.bridge.entity.PickContactsEntity;
import com.talrerix.qz.web.bridge.entity.TencentOcrResultEntity;
import com.talrerix.qz.web.bridge.req.CallJsReq;
import com.talrerix.qz.web.bridge.req.DisplayCustomerServiceReqEntity;
import com.talrerix.qz.web.handler.BaseNativeHandler;
import com.talrerix.qz.web.handler.CallbackActionHandler;
import com.talrerix.qz.web.handler.ClearCookieHandler;
import com.talrerix.qz.web.handler.ContactsHandler;
import com.talrerix.qz.web.handler.DisplayCustomerServiceHandler;
import com.talrerix.qz.web.handler.ErrorCodeHandler;
import com.talrerix.qz.web.handler.OpenFaceDetectHandler;
import com.talrerix.qz.web.handler.OpenUrlHandler;
import com.talrerix.qz.web.handler.ShareHandler;
import com.talrerix.qz.web.handler.SuccessHandler;
import com.talrerix.qz.web.handler.TencentOcrHandler;
import com.obbetia.nirvana.base.BaseFragment;
import com.obbetia.nirvana.base.model.DataItem;
import com.obbetia.nirvana.common.GsonUtils;
import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.router.Router;
import com.obbetia.nirvana.web.DefaultWebSettings;
import com.obbetia.nirvana.web.ProgressChromeClient;
import com.obbetia.nirvana.web.WebProgress;
import com.obbetia.nirvana.web.WebProgressHelper;
import com.obbetia.nirvana.web.WebViewConfigurator;
import com.obbetia.nirvana.widget.XLoadView;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One page of the web screen. The page reaches native code through the bridge handler
 * "callNative" with {opt, data}; each opt names one handler. Native calls the page's "callJs"
 * handler with {opt, data}.
 */
public class AppWebFragment extends BaseFragment {

    /**
     * What the page asks of the screen around it.
     */
    public interface FragmentCallback {
        /**
         * Shows the page's title.
         */
        void setPendingUrl(String url);

        void showServiceButton(String phoneNumber);

        void close();

        void hideServiceButton();
    }

    /**
     * Told when the page reaches one of its success urls, or is closed before that.
     */
    public interface OpenUrlListener {
        void onSuccessUrl(String url);

        void onClosed();
    }

    static final int REQUEST_PICK_CONTACT = 1234;

    private WJBridgeWebView webView;
    private XLoadView loadView;
    private JsBridge jsBridge;
    private ContactsHandler contactsHandler;
    private String url;
    private String title;
    private String injectCode;
    private List<String> successUrlList;
    private FragmentCallback fragmentCallback;
    private OpenUrlListener openUrlCallback;

    public void setFragmentCallback(FragmentCallback fragmentCallback) {
        this.fragmentCallback = fragmentCallback;
    }

    public void setOpenUrlCallback(OpenUrlListener openUrlCallback) {
        this.openUrlCallback = openUrlCallback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_web_res_fra_web;
    }

    /**
     * Shown again when the page above it closes: the screen takes its title back.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && fragmentCallback != null && webView != null) {
            fragmentCallback.setPendingUrl(TextUtils.isEmpty(title) ? webView.getTitle() : title);
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        Bundle args = getArguments();
        url = args.getString("url");
        title = args.getString("title");
        injectCode = args.getString("injectCode");
        successUrlList = args.getStringArrayList("successUrlList");
        if (successUrlList == null) {
            successUrlList = new ArrayList<>();
        }

        loadView = (XLoadView) rootView.findViewById(R.id.app_web_res_id_web_load_view);
        loadView.setOnRefreshClick(new ReloadClickListener());

        initWebView(rootView);
        initBridge();

        if (!TextUtils.isEmpty(title) && fragmentCallback != null) {
            fragmentCallback.setPendingUrl(title);
        }
        webView.loadUrl(url);
    }

    private void initWebView(View rootView) {
        FrameLayout webRoot = (FrameLayout) rootView.findViewById(R.id.app_web_res_id_web_root);
        WebProgress progressView = (WebProgress) rootView.findViewById(R.id.app_web_res_id_web_progress_view);

        WJBridgeWebView bridgeWebView = new WJBridgeWebView(getActivity());
        bridgeWebView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webRoot.addView(bridgeWebView, 0);

        WebViewConfigurator.configure(bridgeWebView, new DefaultWebSettings(bridgeWebView.getContext()));
        bridgeWebView.setWebViewClient(new AppWebViewClient());

        WebProgressHelper progressHelper = WebProgressHelper.create();
        progressHelper.setProgressView(progressView);
        ProgressChromeClient chromeClient = new ProgressChromeClient(getActivity(), progressHelper);
        chromeClient.setChromeListener(new TitleListener());
        bridgeWebView.setWebChromeClient(chromeClient);

        webView = bridgeWebView;
    }

    private void initBridge() {
        jsBridge = JsBridge.create(getActivity(), webView);
        BridgeHost host = jsBridge.getHost();
        contactsHandler = new ContactsHandler(host);

        NativeRequestRouter router = new NativeRequestRouter();
        router.handlers.put("clearCookie", new ClearCookieHandler(host));
        router.handlers.put("pickContact", contactsHandler);
        router.handlers.put("displayCustomerService", new DisplayCustomerServiceHandler(host, new ServiceButtonCallback()));
        router.handlers.put("errorCode", new ErrorCodeHandler(host));
        router.handlers.put("openFaceDetect", new OpenFaceDetectHandler(host));
        router.handlers.put("openUrl", new OpenUrlHandler(host, (OpenUrlHandler.UrlOpener) getActivity()));
        router.handlers.put("success", new SuccessHandler(host));
        router.handlers.put("tencentOcr", new TencentOcrHandler(host));
        router.handlers.put("share", new ShareHandler(host));
        router.handlers.put("closeWebView", new CallbackActionHandler(host, new CloseAction()));
        jsBridge.registerHandler("callNative", router);
    }

    /**
     * Back press: goes back in the page's history when it has one.
     */
    public boolean dispatchVisibility() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_CONTACT || contactsHandler == null) {
            return;
        }
        PickContactsEntity entity = null;
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            entity = readContact(data.getData());
        }
        if (entity == null) {
            contactsHandler.replyError(ErrorCode.FAILED);
        } else {
            contactsHandler.replyPickedContact(entity);
        }
    }

    private PickContactsEntity readContact(Uri contactUri) {
        ContentResolver resolver = getActivity().getContentResolver();
        String contactId = null;
        String fullName = null;
        Cursor cursor = resolver.query(contactUri,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME},
                null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    contactId = cursor.getString(0);
                    fullName = cursor.getString(1);
                }
            } finally {
                cursor.close();
            }
        }
        if (contactId == null) {
            return null;
        }
        List<String> phoneNumList = new ArrayList<>();
        Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{contactId}, null);
        if (phones != null) {
            try {
                while (phones.moveToNext()) {
                    phoneNumList.add(phones.getString(0));
                }
            } finally {
                phones.close();
            }
        }
        PickContactsEntity.ContactInfo info = new PickContactsEntity.ContactInfo();
        info.setFullName(fullName);
        info.setPhoneNumList(phoneNumList);
        if (!phoneNumList.isEmpty()) {
            info.setPickedPhoneNum(phoneNumList.get(0));
        }
        PickContactsEntity entity = new PickContactsEntity();
        entity.setContactInfo(info);
        return entity;
    }

    /**
     * The ID card scan result, posted by TencentOcrHandler, goes to the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOcrResult(TencentOcrResultEntity result) {
        jsBridge.callHandler("callJs", GsonUtils.toJson(CallJsReq.create("tencentOcr", result)), null);
    }

    /**
     * The face identity outcome, posted by the face check screen the page opened, goes to the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFaceDetectResult(DataItem item) {
        EventBus.getDefault().removeStickyEvent(item);
        FaceDetectResultEntity.FaceDetectInfoEntity info = new FaceDetectResultEntity.FaceDetectInfoEntity();
        info.setErrCode(item.getStatus());
        info.setErrStr(item.getTitle());
        info.setFaceIdentityChannel(item.getDesc());
        info.setFaceIdentityType(item.getUrl());
        info.setResult(item.getExtra());
        FaceDetectResultEntity result = new FaceDetectResultEntity();
        result.setFaceDetectResponseInfo(info);
        jsBridge.callHandler("callJs", GsonUtils.toJson(CallJsReq.create("openFaceDetect", result)), null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView.clearHistory();
        webView.destroy();
        webView.removeAllViews();
        jsBridge.destroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OpenUrlListener listener = openUrlCallback;
        openUrlCallback = null;
        if (listener != null) {
            listener.onClosed();
        }
    }

    private boolean isSuccessUrl(String url) {
        for (String successUrl : successUrlList) {
            if (!TextUtils.isEmpty(successUrl) && url.startsWith(successUrl)) {
                return true;
            }
        }
        return false;
    }

    private void onSuccessUrl(String url) {
        OpenUrlListener listener = openUrlCallback;
        openUrlCallback = null;
        if (listener != null) {
            listener.onSuccessUrl(url);
        }
    }

    private class AppWebViewClient extends WebViewClient {

        private boolean interceptUrl(WebView view, String url) {
            if (webView.getLoadUrlHandler().shouldOverrideUrl(url)) {
                return true;
            }
            if (isSuccessUrl(url)) {
                onSuccessUrl(url);
                return true;
            }
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                return true;
            }
            if (url.startsWith("msnirvana")) {
                Router.getInstance().create(Uri.parse(url)).navigate(getActivity());
                return true;
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return interceptUrl(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return interceptUrl(view, request.getUrl().toString());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            BridgeScriptLoader.load(webView, "JavascriptBridge.js");
            webView.getLoadUrlHandler().onPageFinished(url);
            if (!TextUtils.isEmpty(injectCode)) {
                try {
                    webView.evaluateJavascript(new String(Base64.decode(injectCode, Base64.DEFAULT), "UTF-8"), null);
                } catch (Exception e) {
                    Logger.logError(e);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadView.showError();
        }
    }

    /**
     * Hands each page call to the handler its opt names; an unknown opt is not taken.
     */
    private class NativeRequestRouter implements RequestHandler {
        final Map<String, BaseNativeHandler<?>> handlers = new HashMap<>();

        @Override
        public boolean handle(String data, JsCallback callback) {
            try {
                String opt = new JsonParser().parse(data).getAsJsonObject().get("opt").getAsString();
                BaseNativeHandler<?> handler = handlers.get(opt);
                if (handler == null) {
                    return false;
                }
                handler.dispatch(data, callback);
                return true;
            } catch (Exception e) {
                Logger.logError(e);
                return false;
            }
        }
    }

    private class ServiceButtonCallback implements DisplayCustomerServiceHandler.CustomerServiceCallback {
        @Override
        public void onCustomerService(DisplayCustomerServiceReqEntity entity) {
            if (fragmentCallback == null) {
                return;
            }
            if (entity != null && entity.getDisplay() == 1) {
                fragmentCallback.showServiceButton(entity.getMobile());
            } else {
                fragmentCallback.hideServiceButton();
            }
        }
    }

    private class CloseAction implements CallbackActionHandler.Action2 {
        @Override
        public void run() {
            if (fragmentCallback != null) {
                fragmentCallback.close();
            }
        }
    }

    private class ReloadClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            loadView.hide();
            webView.reload();
        }
    }

    private class TitleListener implements ProgressChromeClient.ChromeListener {
        @Override
        public void onReceivedTitle(WebView view, String pageTitle) {
            if (TextUtils.isEmpty(title) && fragmentCallback != null) {
                fragmentCallback.setPendingUrl(pageTitle);
            }
        }
    }
}
