/*
 * Checks the MiPush path. Before the class, the build's manufacturer is set and PushManager's
 * cached serviceType is cleared, so the push choice is made again under that value. The test waits
 * until the push client's preferences hold the device id as alias. It then delivers an arrived and
 * a clicked notification through MiPushClient.deliverMessage, following each to the status the
 * server stores and to the page started.
 */
package com.obbetia.nirvana.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.obbetia.nirvana.base.constant.PushStatusEnum;
import com.obbetia.nirvana.common.DeviceUtils;
import com.talrerix.qz.app.ui.launch.LaunchActivity;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import valbevex.jiea.StandInServerTest;

/**
 * On a Xiaomi phone PushManager registers MiPush in the main process: the registration sets the
 * device id as alias, and MiPush's arrived and clicked notifications reach the same handler.
 */
@RunWith(RobolectricTestRunner.class)
public class PushOnXiaomiTest extends StandInServerTest {
    @BeforeClass
    public static void actAsXiaomi() throws Exception {
        // Overwrites the static final field for this sandbox.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        // the choice is kept for the process; a test sandbox may have made it already
        ReflectionHelpers.setStaticField(PushManager.class, "serviceType", null);
    }

    @AfterClass
    public static void resetPushChoice() {
        // Cleared again so the next test class makes its own choice.
        ReflectionHelpers.setStaticField(PushManager.class, "serviceType", null);
        System.clearProperty("jiea.server");
    }

    @Test
    public void miPushNotificationIsReportedAndOpensTheApp() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // ARouter starts pages from the Application it was first given, here an earlier test's
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        // The wait ends once the stored alias equals getDeviceId2 for this application.
        waitFor(() -> DeviceUtils.getDeviceId2(app).equals(app.getSharedPreferences("mipush_stand_in", Context.MODE_PRIVATE)
                .getString("alias", null)));
        assertEquals("-appid-placeholder", app.getSharedPreferences("mipush_stand_in", Context.MODE_PRIVATE).getString("appId", null));

        // Only an id extra is sent; that id keys the status on the server.
        MiPushClient.deliverMessage(app, PushMessageReceiver.KIND_NOTIFICATION_ARRIVED,
                new MiPushMessage("", Collections.singletonMap("id", "x-12")));
        waitFor(() -> server.getStore().pushStatus.containsKey("x-12"));
        assertEquals(PushStatusEnum.RECEIVED.getStatus(), (int) server.getStore().pushStatus.get("x-12"));

        MiPushClient.deliverMessage(app, PushMessageReceiver.KIND_NOTIFICATION_CLICKED,
                new MiPushMessage("", Collections.singletonMap("id", "x-12")));
        final Intent[] started = new Intent[1];
        // The click starts the launch page; the array slot carries the taken intent out of the
        // lambda.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(LaunchActivity.class.getName(), started[0].getComponent().getClassName());
        // The message has no link, so no openData extra is set.
        assertNull(started[0].getStringExtra("openData"));
        // The CLICKED report is awaited on its own, since it may land after the page starts.
        waitFor(() -> server.getStore().pushStatus.get("x-12") == PushStatusEnum.CLICKED.getStatus());
    }

    /**
     * Polls with 50 ms of looper time and 20 ms of real time per pass, failing after 10 s.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
