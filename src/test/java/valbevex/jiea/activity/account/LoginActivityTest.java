/*
 * Tries a wrong password and then the right one on the same LoginActivity, for an account created
 * once for the class. The failed attempt must show the server's message, leave the screen open and
 * keep Const logged out. The second attempt must finish the screen and leave Const holding the
 * user's id, mobile and a token the server maps back to that user.
 */
package valbevex.jiea.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.host.ShadowClassUtils;

import android.os.Looper;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.User;

/**
 * Log in with password through NetHelper against the stand-in server: a wrong password is refused
 * with the server's message, the right one stores the customer in Const and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class LoginActivityTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        server.getStore().addUser("13800000001", "abc12345");
    }

    @Test
    public void logsInWithPassword() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        EditText username = (EditText) activity.findViewById(R.id.username_et);
        EditText password = (EditText) activity.findViewById(R.id.passwd_et);

        username.setText("13800000001");
        password.setText("wrong-pass");
        activity.findViewById(R.id.submit_bt).performClick();
        // Waits for the first toast, which Robolectric's ShadowToast records and returns as text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // -1 is Const's userId while no login has succeeded.
        assertEquals(-1L, (long) Const.userId.get());
        assertFalse(activity.isFinishing());

        // The same screen and fields are reused, so the retry runs on the activity that showed the
        // refusal.
        password.setText("abc12345");
        activity.findViewById(R.id.submit_bt).performClick();
        waitFor(activity::isFinishing);
        User user = server.getStore().findUser("13800000001");
        assertEquals(Long.parseLong(user.userId), (long) Const.userId.get());
        assertEquals("13800000001", Const.userMobile.get());
        // The token kept in Const must resolve on the server to this same user.
        assertEquals(server.getStore().userForToken(Const.tokenKey.get()), user);
        assertTrue(activity.isFinishing());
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
