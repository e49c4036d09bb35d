// Stand-in for the OneAPM agent's WebViewClient base (it timed page loads); it adds nothing to
// the plain WebViewClient.
package com.blueware.agent.android.util;

import android.webkit.WebViewClient;

public class OneapmWebViewClient extends WebViewClient {
}
