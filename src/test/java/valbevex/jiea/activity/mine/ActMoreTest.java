/*
 * Checks the settings screens. The first test taps the customer service row on MoreActivity and
 * confirms the dialog twice. With no SIM, a toast appears and nothing starts; with a SIM, a dial
 * intent for the app's phone number starts, and ActMore's row then does the same through its own
 * dialog. The second test logs in through NetHelper and checks that AboutActivity finds the newer
 * version the server offers and shows its marker. It then checks that ActMore's logout ends the
 * token on the server and resets the user id.
 */
package valbevex.jiea.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static valbevex.jiea.activity.mine.MessageCenterActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.host.ShadowClassUtils;
import valbevex.jiea.net.NetHelper;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.User;

/**
 * The settings screens: customer service is called through its dialog (not without a SIM card),
 * "about" checks the version on the server, and the earlier screen logs out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class ActMoreTest extends StandInServerTest {

    private static User user;

    @BeforeClass
    public static void addUser() throws Exception {
        user = server.getStore().addUser("13800000018", "abc12345");
    }

    @Test
    public void callsCustomerService() throws Exception {
        // The expected number comes from the app's string resource, so changing that resource
        // changes only the dial data, not this test.
        String phone = "tel:" + RuntimeEnvironment.getApplication().getString(R.string.phone_number);
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM state is read when the dialog is confirmed, so it can be switched between the
        // two taps on the same screen.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(R.id.more_phone_rl).performClick();
        // Idling lets the dialog show before the latest dialog is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("手机没有sim卡请。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(more).getNextStartedActivity());

        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        more.findViewById(R.id.more_phone_rl).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        Intent dial = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(phone, dial.getDataString());

        ActMore earlier = Robolectric.buildActivity(ActMore.class).setup().get();
        earlier.findViewById(R.id.more_phone_rl).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // This dialog's confirm button is found by its text rather than by an id.
        MyBankCardActivityTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(phone, shadowOf(earlier).getNextStartedActivity().getDataString());
    }

    @Test
    public void checksVersionAndLogsOut() throws Exception {
        NetHelper.mergeLogin("13800000018", "abc12345", null);
        waitFor(() -> server.getStore().userForToken(Const.tokenKey.get()) == user);
        String token = Const.tokenKey.get();
        Const.userId.set(Long.parseLong(user.userId));
        // Starts with no new version known, so the marker on the about screen begins hidden.
        Const.hasNewVersion.set(false);
        // The server now offers version 1.2 with code 3, which the test expects the about screen
        // to treat as newer than the installed app.
        server.getStore().latestApp.put("version", "1.2");
        server.getStore().latestApp.put("versionCode", 3);

        ActMore more = Robolectric.buildActivity(ActMore.class).setup().get();
        more.findViewById(R.id.more_about_rl).performClick();
        // AboutActivity is built from the intent ActMore started, as the system would build it.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, about.findViewById(R.id.check_iv).getVisibility());
        about.findViewById(R.id.about_rl1).performClick();
        waitFor(() -> "发现新版本 v1.2".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发现新版本 v1.2", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, about.findViewById(R.id.check_iv).getVisibility());

        more.findViewById(R.id.more_loginout_bt).performClick();
        waitFor(more::isFinishing);
        // Logout is expected to drop the token on the server as well as reset the local user id.
        assertNull(server.getStore().userForToken(token));
        assertEquals(-1L, (long) Const.userId.get());
    }
}
