/*
 * Covers ActLoginResetPwd opened directly with the phone and a server-issued SMS code as intent
 * extras. A code is requested through NetHelper, read back from the server's store, passed in the
 * start intent, and then a new password is typed and submitted. Success is judged by the password
 * the server stores and by the screen finishing.
 */
package valbevex.jiea.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.net.NetHelper;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.User;

/**
 * The earlier reset screen: with the phone and the SMS code the server issued, the new password
 * replaces the old one on the server and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ActLoginResetPwdTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        server.getStore().addUser("13800000061", "old12345");
    }

    @Test
    public void setsNewPassword() throws Exception {
        // No callback is passed, so the code is read from the server's store once it records one.
        NetHelper.getVerifyCode("13800000061", 0, null);
        waitFor(() -> server.getStore().lastSmsCode("13800000061") != null);
        String code = server.getStore().lastSmsCode("13800000061");
        Intent start = new Intent().putExtra("data", "13800000061").putExtra("check_code", code);
        ActLoginResetPwd activity = Robolectric.buildActivity(ActLoginResetPwd.class, start).setup().get();
        // The submit button starts disabled and must be enabled by typing a password.
        assertFalse(activity.findViewById(R.id.login_reset_submit_bt).isEnabled());
        ((EditText) activity.findViewById(R.id.login_reset_et)).setText("new67890");
        assertTrue(activity.findViewById(R.id.login_reset_submit_bt).isEnabled());
        activity.findViewById(R.id.login_reset_submit_bt).performClick();

        waitFor(activity::isFinishing);
        User user = server.getStore().findUser("13800000061");
        // Checked again because waitFor stops silently after 10 s.
        assertTrue(activity.isFinishing());
        assertEquals("new67890", user.password);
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
