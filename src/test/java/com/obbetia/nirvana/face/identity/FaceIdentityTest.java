package com.obbetia.nirvana.face.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.obbetia.nirvana.base.manager.TokenManager;
import com.obbetia.nirvana.base.model.DataItem;
import com.obbetia.nirvana.router.Router;
import com.talrerix.qz.app.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.StandInServer;
import server.User;
import valbevex.jiea.R;

/**
 * A logged-in user opens /faceDetect/ for the FPP channel: with the permissions granted the params
 * come from the server, the MegLive SDK checks the face, the result is submitted and the passed
 * check is posted as a DataItem; the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceIdentityTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
        System.setProperty("jiea.server", server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("jiea.server");
        server.stop();
    }

    @Test
    public void fppCheckIsSubmittedAndPosted() throws Exception {
        User user = server.getStore().addUser("13700137000", null);
        TokenManager.setToken(server.getStore().login(user).token);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MegLiveManager.setPreDetectResult(1000, "");
        MegLiveManager.setDetectResult(1000, "", "{\"liveness\":\"passed\"}");
        Results results = new Results();
        EventBus.getDefault().register(results);

        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Router.getInstance().create("/faceDetect/").putString("faceIdentityChannel", "fpp")
                .putString("faceIdentityType", "sdk").navigate(home);
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        ActivityController<FaceIdentityGuideActivity> guide = Robolectric.buildActivity(FaceIdentityGuideActivity.class, started[0]).setup();
        guide.get().findViewById(R.id.authentication).performClick();

        waitFor(() -> !results.items.isEmpty());
        EventBus.getDefault().unregister(results);
        DataItem result = results.items.get(0);
        assertEquals(FaceDetectResult.SUCCESS.getValue(), result.getStatus());
        assertEquals("fpp", result.getDesc());
        assertEquals("sdk", result.getUrl());
        assertTrue(guide.get().isFinishing());
        assertTrue(user.realNameVerified);
    }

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

    /**
     * Receives the DataItem the face check posts.
     */
    public static class Results {
        final List<DataItem> items = new ArrayList<>();

        @Subscribe
        public void onResult(DataItem item) {
            items.add(item);
        }
    }
}
