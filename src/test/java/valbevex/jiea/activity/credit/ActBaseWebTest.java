/*
 * Each test logs the shared user in through the real login screen, then builds the web screens
 * with Robolectric and acts for their web view by calling its client directly. finish checks a
 * screen's first URL and simulates navigation to the success page. The promote test instead checks
 * the token the screen hands its page by script, and the step to the credit screen. A local
 * waitFor pumps the main looper while server answers arrive on other threads.
 */
package valbevex.jiea.activity.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.account.ActLogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.User;

/**
 * The data-source pages: each opens its page at the server's address; reaching the page's
 * success page marks its credit item done on the server and closes the screen with RESULT_OK.
 * The credit intro page passes the token to its page and leads to the credit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ActBaseWebTest extends StandInServerTest {

    /**
     * Created once for the class; each test logs in as this user and reads creditDone from this
     * object.
     */
    private static User user;

    @BeforeClass
    public static void addUser() throws Exception {
        user = server.getStore().addUser("13800000066", "abc12345");
    }

    @Test
    public void phoneTaobaoAndReportPages() throws Exception {
        login();
        // Items 4 to 8 are the credit items the server marks for each page, checked by name as
        // jiea_item_ followed by the number.
        finish(Robolectric.buildActivity(ActCreditPhone.class).setup().get(), "/mobileOperator_V.jsp", 4);
        finish(Robolectric.buildActivity(ActCreditTaobao.class).setup().get(), "/taobao.jsp", 5);
        finish(Robolectric.buildActivity(ActCreditReport.class).setup().get(), "/creditLogin.jsp", 6);
    }

    @Test
    public void cardBillAndBankLoginPages() throws Exception {
        login();
        finish(Robolectric.buildActivity(CreditCardBillActivity.class).setup().get(), "/creditCardBill.jsp", 7);
        // The bank page takes its whole URL from the intent, and the title shown is that URL's
        // bankName value.
        String bank = server.getUrl() + "/bankLogin.jsp?bankName=招商银行&pageId=31";
        BankLoginActivity page = Robolectric.buildActivity(BankLoginActivity.class,
                new Intent().putExtra("EXTRA_BANK_LOGIN_URL", bank)).setup().get();
        assertEquals("招商银行", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        finish(page, "/bankLogin.jsp?bankName=招商银行&pageId=31", 8);
    }

    @Test
    public void promotePageLeadsToCredit() throws Exception {
        login();
        ActPromoteCreditH5 page = Robolectric.buildActivity(ActPromoteCreditH5.class).setup().get();
        WebView webView = (WebView) page.findViewById(R.id.webView);
        assertEquals(server.getUrl() + "/Details.jsp", shadowOf(webView).getLastLoadedUrl());
        // Finishing the details page makes the screen inject javascript:newsToken(...) carrying
        // the login token, which must be the one the server issued to this user.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, server.getUrl() + "/Details.jsp");
        String token = Const.tokenKey.get();
        assertEquals(user, server.getStore().userForToken(token));
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:newsToken("));
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains(token));
        page.findViewById(R.id.promote_credit_bt).performClick();
        // Idling runs anything the click posted before the started activity and the finishing
        // state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActCredit.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    /** The page opened at its address; its success page marks item done and closes it. */
    private static void finish(Activity page, String path, int item) throws InterruptedException {
        WebView webView = (WebView) page.findViewById(R.id.webView);
        assertEquals(server.getUrl() + path, shadowOf(webView).getLastLoadedUrl());
        // Following a link to /success.jsp is what marks the item done and closes the page; the
        // server update lands asynchronously, so the test waits for it.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, server.getUrl() + "/success.jsp");
        waitFor(() -> user.creditDone.contains("jiea_item_" + item));
        assertTrue(user.creditDone.contains("jiea_item_" + item));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    private static void login() throws InterruptedException {
        ActLogin login = Robolectric.buildActivity(ActLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText("13800000066");
        ((EditText) login.findViewById(R.id.passwd_et)).setText("abc12345");
        login.findViewById(R.id.submit_bt).performClick();
        // Login is done when the login screen finishes itself.
        waitFor(login::isFinishing);
    }

    /** Lets the main looper run (the server answers on Volley's threads) until done, 10 s at most. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The loop never fails on timeout; it just stops, and the assertion after each call
        // reports the failure. The final idle runs work posted by the answer that met the
        // condition.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
