/*
 * Decides where a link tapped in the agreement page goes. App-scheme links go to the router, http
 * and https links open the in-app web route with the address as "url", and anything else is
 * dropped. It always returns true, so the WebView never leaves the agreement page.
 */
package com.talrerix.qz.app.credit.dialog;

import valbevex.jiea.R;

import android.net.Uri;
import android.webkit.WebView;

import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.router.Router;
import com.obbetia.nirvana.web.UrlOverrideListener;

class UrlInterceptor implements UrlOverrideListener {

    final PrivacyAgreementDialog dialog;

    UrlInterceptor(PrivacyAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(view.getContext().getString(R.string.router_scheme))) {
            try {
                Uri uri = Uri.parse(url);
                // A link that fails to parse or route is swallowed, and the page stays as it is.
                Router.getInstance().create(uri).navigate();
            } catch (Exception ignored) {
            }
        } else if (url.startsWith("http")) {
            // Web links open in the in-app web page
            RouteRequest request = Router.getInstance().create("/web/");
            request.putString("url", url);
            request.navigate();
        }
        return true;
    }
}
