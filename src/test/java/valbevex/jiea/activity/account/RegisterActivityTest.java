package valbevex.jiea.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.host.ShadowClassUtils;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.User;

/**
 * Register: SMS code from the stand-in server, code and invitation code checked, password set on
 * the next screen; the new user is logged in and can log in again with that password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class RegisterActivityTest extends StandInServerTest {

    private static String inviterCode;

    @BeforeClass
    public static void addUser() throws Exception {
        User inviter = server.getStore().addUser("13800000003", "abc12345");
        // Zero-pads the inviter's numeric id to six digits, so a userId of "7" becomes "000007";
        // an id that does not parse as a long fails the whole class in setup.
        inviterCode = String.format("%06d", Long.parseLong(inviter.userId));
    }

    @Test
    public void registersAndLogsIn() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.register_mobile_et)).setText("13900000004");
        // The click asks the server to send a code; the next line polls the store until a code for
        // this mobile number exists.
        register.findViewById(R.id.register_code_tv).performClick();
        waitFor(() -> server.getStore().lastSmsCode("13900000004") != null);
        ((EditText) register.findViewById(R.id.register_verifycode_et)).setText(server.getStore().lastSmsCode("13900000004"));
        ((EditText) register.findViewById(R.id.etRegisterInvitationCode)).setText(inviterCode);
        register.findViewById(R.id.submit_bt).performClick();
        // Only peeks, so the started intent is still there for getNextStartedActivity below to
        // take.
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);

        Intent next = shadowOf(register).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(RegisterPasswordActivity.class.getName(), next.getComponent().getClassName());
        RegisterPasswordActivity password = Robolectric.buildActivity(RegisterPasswordActivity.class, next).setup().get();
        ((EditText) password.findViewById(R.id.register_password_et)).setText("pass2468");
        password.findViewById(R.id.submit_bt).performClick();
        waitFor(password::isFinishing);

        User user = server.getStore().findUser("13900000004");
        assertNotNull(user);
        assertEquals(Long.parseLong(user.userId), (long) Const.userId.get());
        assertEquals(user, server.getStore().userForToken(Const.tokenKey.get()));

        // Drops the saved session, so the log-in that follows proves the new password rather than
        // the token from registering.
        Const.clearUserData();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText("13900000004");
        ((EditText) login.findViewById(R.id.passwd_et)).setText("pass2468");
        login.findViewById(R.id.submit_bt).performClick();
        waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals(Long.parseLong(user.userId), (long) Const.userId.get());
    }

    /** Lets the main looper run (the server answers on Volley's threads) until done, 10 s at most. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Running out of time does not fail the test here; a condition that never held shows up in
        // the assertions that follow.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more pass so callbacks posted just as the condition turned true also run before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
