/*
 * Logs a user in, opens the bank bill page and checks the address its WebView loads. It then feeds
 * the page's WebViewClient a success URL, as if the page had navigated there. The screen is
 * expected to report item 8 done to the server, finish and set RESULT_OK. The test polls the
 * server record because that report arrives asynchronously.
 */
package valbevex.jiea.activity.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.account.LoginActivity;
import valbevex.jiea.host.ShadowClassUtils;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.User;

/**
 * A data-source page: the bank bill page opens at the server's address; when the page reaches its
 * success page, credit item 8 is marked done on the server and the screen closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CreditBankBillActivityTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        server.getStore().addUser("13800000041", "abc12345");
    }

    @Test
    public void successPageMarksItemDone() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText("13800000041");
        ((EditText) login.findViewById(R.id.passwd_et)).setText("abc12345");
        login.findViewById(R.id.submit_bt).performClick();
        // Waiting for the login screen to finish makes sure the session exists before the page is
        // built.
        waitFor(login::isFinishing);

        CreditBankBillActivity page = Robolectric.buildActivity(CreditBankBillActivity.class).setup().get();
        WebView webView = page.webView;
        // The expected address is built from the server's base URL, so it follows whatever port
        // the server was given.
        assertEquals(server.getUrl() + "/BankCardBil.jsp", shadowOf(webView).getLastLoadedUrl());

        // Calls the client directly instead of loading the page, because Robolectric's WebView
        // renders nothing and never navigates on its own.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, server.getUrl() + "/success.jsp");
        User user = server.getStore().findUser("13800000041");
        // The user object is the server's own record, so its set changes once the request has been
        // handled.
        waitFor(() -> user.creditDone.contains("jiea_item_8"));
        assertTrue(user.creditDone.contains("jiea_item_8"));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    /** Lets the main looper run (the server answers on Volley's threads) until done, 10 s at most. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
