/*
 * Checks web bridge handlers on AppWebActivity, each reached by its opt name through callNative
 * after the page is marked finished. errorCode echoes its number, and displayCustomerService puts
 * a dial button in the title bar. clearCookie drops each cookie outside its keep list, and
 * pickContact answers with the picked contact's name and number. openFaceDetect answers the page
 * that asked once the face check screen closes. Contacts come from a test content provider, and
 * the face SDK's outcomes are set before the check starts.
 */
package com.talrerix.qz.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.webkit.CookieManager;

import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.obbetia.nirvana.face.identity.FaceIdentityGuideActivity;
import com.talrerix.qz.QzAppTest;
import com.talrerix.qz.lib.jsbridge.WJBridgeWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import valbevex.jiea.host.Host;

public class AppBridgeHandlersTest extends QzAppTest {

    @Test
    public void handlersAnswerByTheirNames() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppWebActivity.class)
                .putExtra("url", "https://m.app.example/page/help.html");
        AppWebActivity activity = Robolectric.buildActivity(AppWebActivity.class, intent).setup().get();
        WJBridgeWebView page = bridgePages(activity).get(0);
        // The page is marked finished before any call, as in each test here.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://m.app.example/page/help.html");

        callNative(page, "callNative", "{\"opt\":\"errorCode\",\"data\":7}", "cb1");
        // The answer's data is nested JSON, so its keys show escaped quotes.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\\\"errorCode\\\":7"));

        // display 1 with a number turns on the customer service button; its tap then starts a dial
        // intent for that number.
        callNative(page, "callNative", "{\"opt\":\"displayCustomerService\",\"data\":{\"display\":1,\"mobile\":\"4001234567\"}}", "cb2");
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"responseId\":\"cb2\""));
        activity.getTitleBar().findViewById(valbevex.jiea.R.id.right_image_btn).performClick();
        assertEquals("tel:4001234567", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // One cookie sits on the listed URL and one on another URL; only the listed one survives
        // clearCookie.
        CookieManager.getInstance().setCookie("https://m.app.example", "keep=1");
        CookieManager.getInstance().setCookie("https://other.example", "drop=1");
        callNative(page, "callNative", "{\"opt\":\"clearCookie\",\"data\":{\"remainUrlList\":[\"https://m.app.example\"]}}", "cb3");
        assertEquals("keep=1", CookieManager.getInstance().getCookie("https://m.app.example"));
        assertNull(CookieManager.getInstance().getCookie("https://other.example"));
    }

    @Test
    public void pickContactAnswersThePickedContact() throws Exception {
        // The test provider is registered under the contacts authority so contact queries reach
        // it; newest gives the URI of the last added row.
        Host.ContactsProvider contacts = Robolectric.setupContentProvider(Host.ContactsProvider.class, ContactsContract.AUTHORITY);
        contacts.add("张三", "13900000001");
        // The contacts read permission is granted before the pick is asked for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppWebActivity.class)
                .putExtra("url", "https://m.app.example/page/help.html");
        AppWebActivity activity = Robolectric.buildActivity(AppWebActivity.class, intent).setup().get();
        WJBridgeWebView page = bridgePages(activity).get(0);
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://m.app.example/page/help.html");

        callNative(page, "callNative", "{\"opt\":\"pickContact\"}", "cb1");
        // The pick intent is polled for with peek, which leaves it on the list for the call below
        // to take.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
        // The pick returns OK with the new contact's URI, and the answer must carry its name and
        // number.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contacts.newest()));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\\\"fullName\\\":\\\"张三\\\""));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\\\"pickedPhoneNum\\\":\\\"13900000001\\\""));
    }

    @Test
    public void faceCheckOutcomeReachesThePageThatAskedForIt() throws Exception {
        loginAs("13700137000");
        // Camera and storage permissions are granted before the check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Both SDK steps get their outcomes beforehand; the detect result carries a JSON body with
        // liveness passed.
        MegLiveManager.setPreDetectResult(1000, "");
        MegLiveManager.setDetectResult(1000, "", "{\"liveness\":\"passed\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppWebActivity.class)
                .putExtra("url", "https://m.app.example/page/help.html");
        ActivityController<AppWebActivity> web = Robolectric.buildActivity(AppWebActivity.class, intent).setup();
        WJBridgeWebView page = bridgePages(web.get()).get(0);
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://m.app.example/page/help.html");

        callNative(page, "callNative", "{\"opt\":\"openFaceDetect\",\"data\":{\"faceIdentityChannel\":\"fpp\",\"faceIdentityType\":\"sdk\"}}", "cb1");
        // As on a phone, the check's screen covers the page until it closes.
        Intent check = nextStarted(FaceIdentityGuideActivity.class);
        // The web screen pauses before the check screen starts and stops after it is set up, the
        // order of a screen switch on a phone.
        web.pause();
        ActivityController<FaceIdentityGuideActivity> guide = Robolectric.buildActivity(FaceIdentityGuideActivity.class, check).setup();
        web.stop();
        // Tapping authentication runs the check, and the guide screen then finishes.
        guide.get().findViewById(valbevex.jiea.R.id.authentication).performClick();
        waitFor(guide.get()::isFinishing);
        // Restart and resume bring the page back to the front before its answer is read.
        web.restart().resume();

        String answer = shadowOf(page).getLastEvaluatedJavascript();
        // The answer names openFaceDetect with error code 0 and echoes the channel that was sent.
        assertTrue(answer.contains("\\\"opt\\\":\\\"openFaceDetect\\\"") && answer.contains("\\\"errCode\\\":0"));
        assertTrue(answer.contains("\\\"faceIdentityChannel\\\":\\\"fpp\\\""));
    }
}
