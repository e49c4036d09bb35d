// Stand-in for the Alipay SDK's payment task. The Alipay cashier is not reachable here: a page
// URL on Alipay's cashier (an alipay.com host) is taken over and answered through the callback
// with the outcome a start or a test set with setNextResult; without one the payment is not
// made (result "6001", user left the cashier) and no return URL is given. Other URLs are left to
// the page.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {
    private static String nextResultCode;
    private static String nextReturnUrl;

    public PayTask(Activity activity) {
    }

    public static synchronized void setNextResult(String resultCode, String returnUrl) {
        nextResultCode = resultCode;
        nextReturnUrl = returnUrl;
    }

    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, H5PayCallback callback) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null || !(host.equals("alipay.com") || host.endsWith(".alipay.com"))) {
            return false;
        }
        H5PayResultModel result;
        synchronized (PayTask.class) {
            result = nextResultCode == null
                    ? new H5PayResultModel("6001", "")
                    : new H5PayResultModel(nextResultCode, nextReturnUrl);
            nextResultCode = null;
            nextReturnUrl = null;
        }
        if (callback != null) {
            callback.onPayResult(result);
        }
        return true;
    }
}
