/*
 * Waits until the JPush preferences hold the device id as alias. It then delivers a received
 * notification through JPushInterface.deliver and checks the RECEIVED report and the sound played
 * by the callback's SoundPool. Next it delivers an opened notification and checks the CLICKED
 * report and the launch-page intent carrying the message's link. Each message's fields travel as a
 * JSON string under EXTRA_EXTRA.
 */
package com.obbetia.nirvana.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Looper;

import com.obbetia.nirvana.base.constant.PushStatusEnum;
import com.obbetia.nirvana.common.DeviceUtils;
import com.talrerix.qz.app.ui.launch.LaunchActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.Callable;

import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;

/**
 * A push through JPush (the SDK PushManager picks off Xiaomi ROMs): the registration sets the
 * device id as alias; a received notification plays its sound and is reported RECEIVED, an opened
 * one is reported CLICKED and opens the launch page with the message's link.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends StandInServerTest {
    @AfterClass
    public static void clearProperties() {
        // Clears the server URL property so later test classes don't reach this one's server.
        System.clearProperty("jiea.server");
    }

    @Test
    public void notificationIsReportedAndOpensTheApp() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // ARouter starts pages from the Application it was first given, here an earlier test's
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        waitFor(() -> DeviceUtils.getDeviceId2(app).equals(app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE)
                .getString("alias", null)));

        Bundle received = new Bundle();
        // A sound value of 1 is expected to play R.raw.sound1, as asserted below.
        received.putString(JPushInterface.EXTRA_EXTRA, "{\"id\":\"m-301\",\"sound\":1}");
        JPushInterface.deliver(app, JPushInterface.ACTION_NOTIFICATION_RECEIVED, received);
        waitFor(() -> server.getStore().pushStatus.containsKey("m-301"));
        assertEquals(PushStatusEnum.RECEIVED.getStatus(), (int) server.getStore().pushStatus.get("m-301"));
        // The callback's SoundPool is read from its private field.
        SoundPool sounds = ReflectionHelpers.getField(PushManager.getCallback(), "soundPool");
        // Robolectric's SoundPool finishes no load by itself, so the load is reported complete
        // here; this runs the pool's load-complete listener before the play is checked.
        shadowOf(sounds).notifyResourceLoaded(R.raw.sound1, true);
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.sound1));

        Bundle opened = new Bundle();
        // The link stays percent-encoded and must arrive unchanged as openData.
        opened.putString(JPushInterface.EXTRA_EXTRA, "{\"id\":\"m-301\",\"url\":\"msnirvana://web?url=https%3A%2F%2Fexample.com%2Fa\"}");
        JPushInterface.deliver(app, JPushInterface.ACTION_NOTIFICATION_OPENED, opened);
        // CLICKED is awaited before the activity start; the intent is then taken off the app's
        // queue.
        waitFor(() -> server.getStore().pushStatus.get("m-301") == PushStatusEnum.CLICKED.getStatus());
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(LaunchActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("msnirvana://web?url=https%3A%2F%2Fexample.com%2Fa", started[0].getStringExtra("openData"));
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
