/*
 * Checks that a web page can open a second page in the same screen through openUrl. The second
 * page closes itself when it navigates to one of its success URLs, and answers the first page's
 * callback with success and the URL reached. Open pages are counted through bridgePages.
 */
package com.talrerix.qz.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talrerix.qz.QzAppTest;
import com.talrerix.qz.lib.jsbridge.WJBridgeWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppWebPageTest extends QzAppTest {

    @Test
    public void pageOpensAnotherThatClosesOnItsSuccessUrlWithTheResult() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppWebActivity.class)
                .putExtra("url", "https://m.app.example/page/a.html").putExtra("title", "A");
        final AppWebActivity activity = Robolectric.buildActivity(AppWebActivity.class, intent).setup().get();
        WJBridgeWebView pageA = bridgePages(activity).get(0);
        shadowOf(pageA).getWebViewClient().onPageFinished(pageA, "https://m.app.example/page/a.html");

        // successUrlList names where page B ends; B's own URL and title go in the same call.
        callNative(pageA, "callNative", "{\"opt\":\"openUrl\",\"data\":{\"url\":\"https://m.app.example/page/b.html\","
                + "\"title\":\"B\",\"successUrlList\":[\"https://m.app.example/page/done.html\"]}}", "cb1");
        // The second page is polled for until the screen holds two bridge pages.
        waitFor(() -> bridgePages(activity).size() == 2);
        WJBridgeWebView pageB = bridgePages(activity).get(1);
        assertEquals("https://m.app.example/page/b.html", shadowOf(pageB).getLastLoadedUrl());

        // The loaded URL adds a query to the listed success URL and still counts as reaching it,
        // so page B closes.
        shadowOf(pageB).getWebViewClient().shouldOverrideUrlLoading(pageB, "https://m.app.example/page/done.html?ok=1");
        waitFor(() -> bridgePages(activity).size() == 1);
        String answer = shadowOf(pageA).getLastEvaluatedJavascript();
        // Page A gets the answer for its cb1 call, with success 1 and the URL that ended page B.
        assertTrue(answer.contains("\"responseId\":\"cb1\""));
        assertTrue(answer.contains("\\\"success\\\":1") && answer.contains("done.html?ok"));
    }
}
