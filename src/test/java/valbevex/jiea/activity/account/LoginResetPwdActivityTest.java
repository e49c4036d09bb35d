/*
 * Follows the forgot-password route across three screens in order. VerifyCodeActivity requests an
 * SMS code and checks it, then finishes and starts LoginResetPwdActivity, which sets the new
 * password. LoginActivity must then refuse the old password and accept the new one. The code typed
 * in is read from the server's store.
 */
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
import org.robolectric.shadows.ShadowToast;

import server.User;

/**
 * Forgot login password: the SMS code screen gets a code from the stand-in server, the checked
 * code leads to the new password screen, and after it only the new password logs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class LoginResetPwdActivityTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        server.getStore().addUser("13800000002", "old12345");
    }

    @Test
    public void setsNewPasswordWithSmsCode() throws Exception {
        Intent start = new Intent().putExtra("type", 0);
        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, start).setup().get();
        ((EditText) verify.findViewById(R.id.verify_phone_et)).setText("13800000002");
        // Tapping the code button asks the server for an SMS code; the next line waits until the
        // server's store records one.
        verify.findViewById(R.id.verify_code_tv).performClick();
        waitFor(() -> server.getStore().lastSmsCode("13800000002") != null);
        ((EditText) verify.findViewById(R.id.verify_code_et)).setText(server.getStore().lastSmsCode("13800000002"));
        verify.findViewById(R.id.submit_bt).performClick();
        waitFor(verify::isFinishing);

        // The intent the code screen started is used to build the reset screen, so whatever extras
        // it carries reach LoginResetPwdActivity.
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginResetPwdActivity.class.getName(), next.getComponent().getClassName());
        LoginResetPwdActivity reset = Robolectric.buildActivity(LoginResetPwdActivity.class, next).setup().get();
        ((EditText) reset.findViewById(R.id.login_reset_et)).setText("new67890");
        reset.findViewById(R.id.login_reset_submit_bt).performClick();
        waitFor(reset::isFinishing);
        assertTrue(reset.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText("13800000002");
        ((EditText) login.findViewById(R.id.passwd_et)).setText("old12345");
        login.findViewById(R.id.submit_bt).performClick();
        // Waits for that exact text, since any toast shown earlier in this test would already pass
        // a plain non-null check.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().equals("手机号或密码错误"));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.passwd_et)).setText("new67890");
        login.findViewById(R.id.submit_bt).performClick();
        waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
        User user = server.getStore().findUser("13800000002");
        // After the new password, the token kept in Const must resolve on the server to this
        // account.
        assertEquals(server.getStore().userForToken(Const.tokenKey.get()), user);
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
