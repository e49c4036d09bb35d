package com.talrerix.qz.shop.ui;

import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.util.H5PayResultModel;

/**
 * After an Alipay payment taken over from the page, loads the return url the payment gives.
 */
class PayResultCallback implements H5PayCallback {

    final WebView view;

    PayResultCallback(WebView view) {
        this.view = view;
    }

    @Override
    public void onPayResult(H5PayResultModel result) {
        final String returnUrl = result.getReturnUrl();
        if (TextUtils.isEmpty(returnUrl)) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                view.loadUrl(returnUrl);
            }
        });
    }
}
