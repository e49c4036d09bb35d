/*
 * Tests two login cases on ActLogin against the server. In the first, a normal password login must
 * finish the screen and fill Const. In the second, the screen is torn down right after the tap,
 * and Const must still hold the customer once the answer arrives. Each case waits inline, idling
 * the main looper every 20 ms for up to 10 s.
 */
package valbevex.jiea.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;

import android.os.Looper;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.User;

/**
 * The earlier login screen logs in with password against the stand-in server: the customer is
 * kept in Const and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ActLoginTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        // Used by logsInWithPassword; the second test adds an account of its own.
        server.getStore().addUser("13800000002", "pass5678");
    }

    @Test
    public void logsInWithPassword() throws Exception {
        ActLogin activity = Robolectric.buildActivity(ActLogin.class).setup().get();
        ((EditText) activity.findViewById(R.id.username_et)).setText("13800000002");
        ((EditText) activity.findViewById(R.id.passwd_et)).setText("pass5678");
        activity.findViewById(R.id.submit_bt).performClick();

        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        User user = server.getStore().findUser("13800000002");
        assertTrue(activity.isFinishing());
        // The server's userId is a string while Const keeps a number, so both sides are compared
        // as longs.
        assertEquals(Long.parseLong(user.userId), (long) Const.userId.get());
        assertEquals("13800000002", Const.loginName.get());
    }

    @Test
    public void loginAnsweredAfterTheScreenIsLeftIsKept() throws Exception {
        // A separate account, so Const.loginName changing to this phone can only come from this
        // test's login.
        User user = server.getStore().addUser("13800000012", "pass1357");
        ActivityController<ActLogin> controller = Robolectric.buildActivity(ActLogin.class).setup();
        ActLogin activity = controller.get();
        ((EditText) activity.findViewById(R.id.username_et)).setText("13800000012");
        ((EditText) activity.findViewById(R.id.passwd_et)).setText("pass1357");
        activity.findViewById(R.id.submit_bt).performClick();
        // The screen is destroyed before the main looper has run, so the login answer is handled
        // with no live screen.
        controller.pause().stop().destroy();

        long end = System.currentTimeMillis() + 10000;
        // Waits on Const rather than on the screen, since the screen is gone.
        while (!"13800000012".equals(Const.loginName.get()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Long.parseLong(user.userId), (long) Const.userId.get());
        assertEquals("13800000012", Const.loginName.get());
    }
}
