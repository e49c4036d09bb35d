package valbevex.jiea.SafeWebViewBridge;

import valbevex.jiea.activity.community.CommunityDetailsActivity;

import android.content.Context;
import android.webkit.WebView;

/**
 * The community page's share call: jsInvoke.share(id, shareJson, className, methodName). The
 * details screen shows the share dialog and answers the page's className.methodName(id).
 */
public class ShareJSHandle {

    public static void share(WebView webView, String id, String stringValue, String className, String methodName) {
        Context context = webView.getContext();
        if (context instanceof CommunityDetailsActivity) {
            ((CommunityDetailsActivity) context).dispatchToUi(id, stringValue, className, methodName);
        }
    }
}
