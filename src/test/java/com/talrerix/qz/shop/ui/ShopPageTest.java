/*
 * Checks the shop page. After a login and a finished page load, the app gets a shop token and
 * sends the page a close-login call. It answers requestAppInfo with that token, hides its title
 * bar on request, and tells the page it is hidden when the screen pauses. Calls from the page are
 * made with callNative under the bridge's native handler name.
 */
package com.talrerix.qz.shop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.talrerix.qz.QzAppTest;
import com.talrerix.qz.lib.jsbridge.WJBridgeWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ShopPageTest extends QzAppTest {

    @Test
    public void shopPageGetsTheShopTokenAndDrivesTheScreenThroughItsBridge() throws Exception {
        loginAs("13100131000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class)
                .putExtra("url", "https://shop.app.example/home");
        ActivityController<ShopActivity> controller = Robolectric.buildActivity(ShopActivity.class, intent).setup();
        ShopActivity activity = controller.get();
        WJBridgeWebView page = bridgePages(activity).get(0);
        // The page load is marked finished by hand for the URL that was last loaded.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        waitFor(() -> UserInfoStore.getShopToken() != null);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("NATIVE_CLOSE_LOGIN"));

        callNative(page, "talrerixCredit_bridgeCallNative", "{\"method\":\"requestAppInfo\"}", "cb1");
        String answer = shadowOf(page).getLastEvaluatedJavascript();
        // The answer is matched to the call by its callback id and carries the shop token.
        assertTrue(answer.contains("\"responseId\":\"cb1\"") && answer.contains(UserInfoStore.getShopToken()));

        callNative(page, "talrerixCredit_bridgeCallNative", "{\"method\":\"HIDE_TITLE_BAR\"}", "cb2");
        // HIDE_TITLE_BAR sets the title bar to GONE rather than INVISIBLE.
        assertEquals(View.GONE, activity.getTitleBar().getVisibility());

        controller.pause();
        // The status event is a JSON string nested inside the evaluated script, so its quotes
        // appear backslash-escaped.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("ON_WEBVIEW_CHANGE\\\",\\\"data\\\":{\\\"status\\\":\\\"HIDE"));
    }
}
