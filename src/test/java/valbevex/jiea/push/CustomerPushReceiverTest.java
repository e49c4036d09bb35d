package valbevex.jiea.push;

import static org.junit.Assert.assertEquals;
import static valbevex.jiea.activity.bill.MoneyTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.mine.ActNoticeDetails;
import valbevex.jiea.activity.mine.MessageDetailsActivity;
import valbevex.jiea.host.ShadowClassUtils;
import valbevex.jiea.net.NetHelper;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.talrerix.qz.app.ui.launch.LaunchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import server.User;

/**
 * A message the JPush stand-in delivers shows as a notification; opening it leads to the message's
 * details while the app runs, to the notice's for a notice, and to the launcher when it does not.
 * The alias is set again a minute later while the network is away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CustomerPushReceiverTest extends StandInServerTest {

    /**
     * Set once in addUser and compared by identity in opensPushedMessage, so both must refer to
     * the same stored object.
     */
    private static User user;

    @BeforeClass
    public static void addUser() throws Exception {
        user = server.getStore().addUser("13800000016", "abc12345");
        server.getStore().sendJieaMessage(user, "放款成功", "您的借款已到账。");
    }

    @Test
    public void opensPushedMessage() throws Exception {
        NetHelper.mergeLogin("13800000016", "abc12345", null);
        // Login completes asynchronously; polling until the store maps the saved token back to
        // this user ensures later detail requests are authenticated.
        waitFor(() -> server.getStore().userForToken(Const.tokenKey.get()) == user);
        Const.userId.set(Long.parseLong(user.userId));
        // With the app marked running, a tapped push routes straight to a details screen; it is
        // cleared before the third push to reach the launcher route.
        Const.isAppRunning.set(true);
        Application app = RuntimeEnvironment.getApplication();

        Intent opened = open(push("{\"msgId\":1,\"type\":1,\"title\":\"放款成功\"}", "放款成功"));
        assertEquals(MessageDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // Building with the opened intent lets the activity read its extras; the body text then
        // arrives from the server, hence the wait.
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, opened).setup().get();
        TextView text = (TextView) details.findViewById(R.id.context_tv);
        waitFor(() -> "您的借款已到账。".equals(text.getText().toString()));
        assertEquals("您的借款已到账。", text.getText().toString());

        opened = open(push("{\"msgId\":2,\"type\":2,\"title\":\"系统维护通知\"}", "系统维护通知"));
        assertEquals(ActNoticeDetails.class.getName(), opened.getComponent().getClassName());
        // The notice id travels as a long extra equal to the pushed msgId, 2.
        assertEquals(2L, opened.getLongExtra("int_data", 0));

        Const.isAppRunning.set(false);
        opened = open(push("{\"msgId\":1,\"type\":1,\"title\":\"放款成功\"}", "放款成功"));
        assertEquals(LaunchActivity.class.getName(), opened.getComponent().getClassName());
        // When the app is not running, the tapped message id is kept in Const.messageId for use
        // after launch.
        assertEquals(1L, (long) Const.messageId.get());
    }

    @Test
    public void retriesAliasUntilTheNetworkIsBack() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored at the second retry.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Draining first lets any alias work queued at startup finish, so `before` is a settled
        // baseline.
        shadowOf(Looper.getMainLooper()).idle();
        String before = alias();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PushAlisaHandler handler = new PushAlisaHandler();
        handler.post(handler.aliasTask);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, handler.aliasAttempts);
        // The first attempt runs at once but, with no network, leaves the stored alias unchanged.
        assertEquals(before, alias());

        // Each retry is 60 seconds apart: attempt 2 still has no network, attempt 3 follows
        // restoring it and stores the alias matching the ANDROID_ID set above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(2, handler.aliasAttempts);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(3, handler.aliasAttempts);
        assertEquals("a1b2c3d4e5f60718", alias());
        // Five more minutes with no new attempt shows retries stop after success.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(3, handler.aliasAttempts);
    }

    /** The JPush stand-in hands the custom message over; the notification shows its title. */
    private static Notification push(String message, String title) {
        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_MESSAGE, message);
        JPushInterface.deliver(RuntimeEnvironment.getApplication(), JPushInterface.ACTION_MESSAGE_RECEIVED, extras);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Looked up by the id R.mipmap.logo, so a later push under that id replaces the earlier
        // one and each lookup sees the newest.
        Notification notification = shadowOf(notifications).getNotification(R.mipmap.logo);
        assertEquals(title, String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        return notification;
    }

    /** The user taps the notification: what it opens. */
    private static Intent open(Notification notification) throws Exception {
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the start it returns, so each open sees only the start
        // its own tap caused.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String alias() {
        // Returns an empty string when no alias has been stored yet.
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", "");
    }
}
