/*
 * Checks the change of login password against the server. A logged-in user first submits a wrong
 * old password, which must bring the error toast and leave the stored password as it was. The user
 * then submits the right one, after which the server must hold the new password.
 */
package valbevex.jiea.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.host.ShadowClassUtils;
import valbevex.jiea.net.NetHelper;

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
 * Changing the login password: the stand-in server refuses a wrong old password and keeps the
 * new one when the old one is right.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class ResetLoginPwdActivityTest extends StandInServerTest {

    private static User user;

    @BeforeClass
    public static void addUser() throws Exception {
        // This phone and password must match the login made in the test.
        user = server.getStore().addUser("13800000004", "abc12345");
    }

    @Test
    public void changesLoginPassword() throws Exception {
        NetHelper.mergeLogin("13800000004", "abc12345", null);
        // Waits until the server ties the login's token to this user, so the change request is
        // sent as them.
        waitFor(() -> server.getStore().userForToken(Const.tokenKey.get()) == user);

        ResetLoginPwdActivity activity = Robolectric.buildActivity(ResetLoginPwdActivity.class).setup().get();
        EditText oldPassword = (EditText) activity.findViewById(R.id.update_pwd_passwd_old_et);
        EditText newPassword = (EditText) activity.findViewById(R.id.update_pwd_passwd_new_et);

        oldPassword.setText("abc99999");
        newPassword.setText("xyz67890");
        activity.findViewById(R.id.update_pwd_submit_bt).performClick();
        // The toast the app shows when the server rejects the old password.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // The rejected attempt must leave the server's stored password unchanged.
        assertEquals("abc12345", user.password);

        // The new-password field still holds its text from the first attempt, so only the old one
        // is set again.
        oldPassword.setText("abc12345");
        activity.findViewById(R.id.update_pwd_submit_bt).performClick();
        // Success shows only as the server-side field changing, so that field is what is polled.
        waitFor(() -> "xyz67890".equals(user.password));
        assertEquals("xyz67890", user.password);
    }

    /** Lets the main looper run (the server answers on Volley's threads) until done, 10 s at most. */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Polls every 20 ms, idling the main looper so that replies from Volley's threads are
        // delivered, and gives up after 10 s without failing.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
