/*
 * Covers a second login on the same account while the app is logged in. The app first logs in
 * through LoginActivity. A raw HTTP login for the same phone then goes straight to the server. The
 * app's next request, the real-name submit, must then send it to LoginoutActivity, with local and
 * server data checked. Tapping the dialog's positive button must lead to LoginActivity. The second
 * login has to come after the app's token is stored and before the real-name submit.
 */
package valbevex.jiea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.account.LoginActivity;
import valbevex.jiea.activity.credit.CreditAuthRealNameActiviy;
import valbevex.jiea.host.ShadowClassUtils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Logged in on another device: the next call answers status 902, the user's data is cleared and
 * LoginoutActivity opens, which offers to log in again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class LoginoutActivityTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        // The account is created once for the class, so the UI login and the raw HTTP login both
        // refer to it.
        server.getStore().addUser("13800000021", "abc12345");
    }

    @Test
    public void loginElsewhereOpensLoginout() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText("13800000021");
        ((EditText) login.findViewById(R.id.passwd_et)).setText("abc12345");
        login.findViewById(R.id.submit_bt).performClick();
        waitFor(login::isFinishing);
        // Confirms the app holds a token the server maps to this account before the second login
        // is made.
        assertEquals(server.getStore().findUser("13800000021"), server.getStore().userForToken(Const.tokenKey.get()));

        // the other phone logs in with the same account
        HttpURLConnection other = (HttpURLConnection) new URL(server.getUrl() + "/customer/mergeLogin").openConnection();
        // setDoOutput(true) makes HttpURLConnection send a POST; the JSON wraps mobile and
        // password in a "body" object.
        other.setDoOutput(true);
        try (OutputStream out = other.getOutputStream()) {
            out.write("{\"body\":{\"mobile\":\"13800000021\",\"password\":\"abc12345\"}}".getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request and waits for the answer, so the second
        // login has finished before the app's next call.
        assertEquals(200, other.getResponseCode());

        CreditAuthRealNameActiviy screen = Robolectric.buildActivity(CreditAuthRealNameActiviy.class).setup().get();
        ((EditText) screen.findViewById(R.id.real_name_et)).setText("张三");
        ((EditText) screen.findViewById(R.id.identity_card_et)).setText("110101199001015678");
        screen.findViewById(R.id.submit_btn).performClick();
        // Waits until the real-name submit has started some other activity.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginoutActivity.class.getName(), next.getComponent().getClassName());
        // -1 is the userId Const holds when logged out, the same value LoginActivityTest expects
        // before any login succeeds.
        assertEquals(-1L, (long) Const.userId.get());
        // The server stored no ID number, so the submit was refused rather than applied.
        assertNull(server.getStore().findUser("13800000021").idNo);

        LoginoutActivity loginout = Robolectric.buildActivity(LoginoutActivity.class, next).setup().get();
        // Takes the latest AlertDialog Robolectric recorded, the one LoginoutActivity showed while
        // being set up.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(loginout).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loginout.isFinishing());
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
