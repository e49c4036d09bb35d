/*
 * Puts a session straight into Const from the store's login instead of going through the login
 * screen. It then submits old and new passwords and polls the main looper until the activity
 * finishes. Finally it reads the password back from the server's User object.
 */
package valbevex.jiea.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;

import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.User;

/**
 * The earlier change-login-password screen, for a logged-in customer, changes the password on the
 * stand-in server and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ActResetLoginPwdTest extends StandInServerTest {

    @Test
    public void changesLoginPassword() throws Exception {
        User user = server.getStore().addUser("13800000003", "old12345");
        // Both the token and the user id are set by hand, because no login request is made in this
        // test.
        Const.tokenKey.set(server.getStore().login(user).token);
        Const.userId.set(Long.parseLong(user.userId));

        ActResetLoginPwd activity = Robolectric.buildActivity(ActResetLoginPwd.class).setup().get();
        ((EditText) activity.findViewById(R.id.update_pwd_passwd_old_et)).setText("old12345");
        ((EditText) activity.findViewById(R.id.update_pwd_passwd_new_et)).setText("new12345");
        activity.findViewById(R.id.update_pwd_submit_bt).performClick();

        // This loop runs up to 10 seconds, idling the main looper so the server's reply gets
        // delivered. It ends silently on timeout, which is why assertTrue checks that the activity
        // is finishing.
        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
        assertEquals("new12345", user.password);
    }
}
