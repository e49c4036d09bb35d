/*
 * Logs one user in twice and submits the real-name form each time. The first submission uses an ID
 * number the server already holds for a second user. This raises AuthRealNameDialog, whose confirm
 * button logs the account out, sends it to the login screen and leaves the server record without
 * an ID. The second submission uses a new ID, which is saved locally and on the server before the
 * screen closes with RESULT_OK. The second login is needed because the first part ends logged out.
 */
package valbevex.jiea.activity.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.account.LoginActivity;
import valbevex.jiea.dialog.AuthRealNameDialog;
import valbevex.jiea.host.ShadowClassUtils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.User;

/**
 * Real-name verification against the stand-in server: an ID already verified under another phone
 * brings the dialog whose confirm logs this account out; the user's own ID is kept and the screen
 * closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CreditAuthRealNameActiviyTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        server.getStore().addUser("13800000011", "abc12345");
        // This second user owns the ID number submitted first, so that submission counts as
        // already verified under another phone.
        User other = server.getStore().addUser("13800000012", "abc12345");
        other.realName = "李四";
        other.idNo = "110101199001011234";
    }

    @Test
    public void verifiesRealName() throws Exception {
        logIn("13800000011", "abc12345");
        CreditAuthRealNameActiviy screen = submit("李四", "110101199001011234");
        // The dialog appears only after the server has answered, so the test waits for it instead
        // of reading it at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AuthRealNameDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_btn).performClick();
        waitFor(screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A user id of -1 is what the app's local store holds once the account is logged out.
        assertEquals(-1L, (long) Const.userId.get());
        assertNull(server.getStore().findUser("13800000011").idNo);

        logIn("13800000011", "abc12345");
        // The ID ends in a lowercase x; the checks below expect it stored in uppercase both
        // locally and on the server.
        screen = submit("张三", "11010119900101567x");
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("张三", Const.realName.get());
        assertEquals("11010119900101567X", Const.idNo.get());
        assertEquals("11010119900101567X", server.getStore().findUser("13800000011").idNo);
    }

    private static CreditAuthRealNameActiviy submit(String name, String idNo) throws InterruptedException {
        CreditAuthRealNameActiviy screen = Robolectric.buildActivity(CreditAuthRealNameActiviy.class).setup().get();
        ((EditText) screen.findViewById(R.id.real_name_et)).setText(name);
        ((EditText) screen.findViewById(R.id.identity_card_et)).setText(idNo);
        screen.findViewById(R.id.submit_btn).performClick();
        // Returns without waiting; callers then wait for the dialog or for the screen to finish.
        return screen;
    }

    private static void logIn(String phone, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText(phone);
        ((EditText) login.findViewById(R.id.passwd_et)).setText(password);
        login.findViewById(R.id.submit_bt).performClick();
        waitFor(login::isFinishing);
        // Fails here if the login did not finish within the wait, rather than later in a less
        // clear place.
        assertTrue(login.isFinishing());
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
