/*
 * Runs the face-identity flows against the test server, with MegLive results preset through its
 * static setters. The first test logs a user in, routes from the main activity to the guide page
 * and clicks authenticate. It then waits for the DataItem posted on EventBus and checks that the
 * server marked the user verified. The second test starts the guide page without permissions and
 * follows the PermissionDialog to the settings screen. The third gets the service from the router
 * and reads the result it posts, with Results collecting posted items and waitFor pumping the main
 * looper until a condition holds.
 */
package com.obbetia.nirvana.face.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.widget.TextView;

import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.obbetia.nirvana.base.PermissionDialog;
import com.obbetia.nirvana.base.manager.TokenManager;
import com.obbetia.nirvana.base.model.DataItem;
import com.obbetia.nirvana.face.identity.model.FaceLivenessResult;
import com.obbetia.nirvana.router.Router;
import com.talrerix.qz.app.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import face.module.api.service.provider.contract.IFaceIdentityService;

import server.User;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;

/**
 * Face identity: a logged-in user opens /faceDetect/ for the FPP channel; with the permissions
 * granted the params come from the server, the MegLive SDK checks the face, the result is
 * submitted and the passed check is posted as a DataItem; the page closes. Refused permissions
 * bring the PermissionDialog; /faceid/service runs the SDK alone and posts its result.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceIdentityTest extends StandInServerTest {
    @AfterClass
    public static void clearProperties() {
        System.clearProperty("jiea.server");
    }

    @Test
    public void fppCheckIsSubmittedAndPosted() throws Exception {
        // The returned User is read at the end for the verification the server records.
        User user = server.getStore().addUser("13700137000", null);
        // The server's login token is given to TokenManager, so the app's requests are made as
        // this user.
        TokenManager.setToken(server.getStore().login(user).token);
        // With both permissions granted, the click goes on to the check instead of bringing up the
        // PermissionDialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Preset SDK outcomes: code 1000 for both steps, with detection returning this JSON as its
        // data.
        MegLiveManager.setPreDetectResult(1000, "");
        MegLiveManager.setDetectResult(1000, "", "{\"liveness\":\"passed\"}");
        Results results = new Results();
        // Registered before navigating so the post can't be missed.
        EventBus.getDefault().register(results);

        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Under Robolectric the route only records the guide page's intent on home, so the test
        // takes the intent from the shadow and builds the activity by hand with it.
        Router.getInstance().create("/faceDetect/").putString("faceIdentityChannel", "fpp")
                .putString("faceIdentityType", "sdk").navigate(home);
        final Intent[] started = new Intent[1];
        // The array slot lets the lambda hand out the intent it removed from the queue.
        waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        ActivityController<FaceIdentityGuideActivity> guide = Robolectric.buildActivity(FaceIdentityGuideActivity.class, started[0]).setup();
        guide.get().findViewById(R.id.authentication).performClick();

        waitFor(() -> !results.items.isEmpty());
        EventBus.getDefault().unregister(results);
        DataItem result = results.items.get(0);
        // The channel and type from the route come back in the item's desc and url fields.
        assertEquals(FaceDetectResult.SUCCESS.getValue(), result.getStatus());
        assertEquals("fpp", result.getDesc());
        assertEquals("sdk", result.getUrl());
        assertTrue(guide.get().isFinishing());
        assertTrue(user.realNameVerified);
    }

    @Test
    public void refusedPermissionsBringThePermissionDialog() throws Exception {
        // No permissions are granted in this test, so the same click brings up the dialog.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FaceIdentityGuideActivity.class)
                .putExtra("faceIdentityChannel", "fpp").putExtra("faceIdentityType", "sdk");
        FaceIdentityGuideActivity guide = Robolectric.buildActivity(FaceIdentityGuideActivity.class, open).setup().get();
        guide.findViewById(R.id.authentication).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog && dialog.isShowing());
        assertEquals("请授权：相机权限、存储卡权限， 然后进行人脸识别",
                ((TextView) dialog.findViewById(R.id.permission_tv)).getText().toString());
        // Confirming opens the system app-details settings for this package.
        dialog.findViewById(R.id.confirm_tv).performClick();
        Intent settings = shadowOf(guide).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:valbevex.jiea", settings.getDataString());
    }

    @Test
    public void faceIdServiceRunsMegLiveAndPostsTheResult() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MegLiveManager.setPreDetectResult(1000, "");
        MegLiveManager.setDetectResult(1000, "", "{\"liveness\":\"passed\"}");
        Results results = new Results();
        EventBus.getDefault().register(results);

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // navigate() without a context returns the provider registered at that path.
        IFaceIdentityService service = (IFaceIdentityService) Router.getInstance().create("/faceid/service").navigate();
        service.executeFaceIdentity(page, "fpp", "sdk", "{\"bizToken\":\"F-77\"}");

        waitFor(() -> !results.items.isEmpty());
        EventBus.getDefault().unregister(results);
        DataItem result = results.items.get(0);
        assertEquals(FaceDetectResult.SUCCESS.getValue(), result.getStatus());
        // The extra holds the bizToken passed in and the SDK data in Base64; decoding with NO_WRAP
        // gives back the preset JSON.
        FaceLivenessResult liveness = (FaceLivenessResult) result.getExtra();
        assertEquals("F-77", liveness.getBizToken());
        assertEquals("{\"liveness\":\"passed\"}", new String(Base64.decode(liveness.getMegLiveData(), Base64.NO_WRAP)));
    }

    /**
     * Checks the condition and fails after 10 s. Between tries it advances the main looper 50 ms
     * and sleeps 20 ms, so both looper tasks and background threads move on.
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
