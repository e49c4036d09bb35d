/*
 * Logs in through LoginActivity's form rather than NetHelper, and keeps the token the app stored.
 * It then opens the settings screen and taps the logout button. After that it checks both the
 * app's state and that the server no longer knows the token.
 */
package valbevex.jiea.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.account.LoginActivity;
import valbevex.jiea.host.ShadowClassUtils;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Log out from the settings screen: the server ends the session and the app forgets the user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class MoreActivityTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        // No reference is kept, because the user is found by its mobile and password typed into
        // the form.
        server.getStore().addUser("13800000061", "abc12345");
    }

    @Test
    public void logsOut() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText("13800000061");
        ((EditText) login.findViewById(R.id.passwd_et)).setText("abc12345");
        login.findViewById(R.id.submit_bt).performClick();
        // The login screen finishes only after the server accepts the credentials, so
        // Const.tokenKey holds the new token by then.
        waitFor(login::isFinishing);
        // The token is captured before logging out, so the server's record can still be looked up
        // after the app has forgotten it.
        String token = Const.tokenKey.get();
        assertNotNull(server.getStore().userForToken(token));

        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        View logout = more.findViewById(R.id.more_loginout_bt);
        // The logout button is visible only while a user is logged in.
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        // The value is cast to long so it is compared as a number, not as a boxed object
        // reference.
        waitFor(() -> (long) Const.userId.get() == -1L);
        assertEquals(-1L, (long) Const.userId.get());
        assertFalse(Const.isLoggedIn());
        assertNull(server.getStore().userForToken(token));
    }

    /** Lets the main looper run (the server answers on Volley's threads) until done, 10 s at most. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // This is the same polling as MessageCenterActivityTest.waitFor. It returns silently on
        // timeout and idles the main looper once more at the end.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
