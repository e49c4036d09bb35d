/*
 * Drives the face-verification flow from the router to the server's result under Robolectric, with
 * a user logged in on the server. The test opens the guide screen through the router, taps through
 * to FaceVerifyActivity and pushes made-up preview frames into the camera that screen opened. It
 * keeps pushing until a DataItem result is posted on EventBus. Results collects those posts, and
 * camera() finds the Camera inside the record fragment by reflection so frames can go through
 * Robolectric's camera shadow. Results must be registered before navigation starts, and camera()
 * only works once FaceVerifyActivity is set up.
 */
package com.webank.faceaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;

import com.obbetia.nirvana.base.model.DataItem;
import com.obbetia.nirvana.face.identity.FaceDetectResult;
import com.obbetia.nirvana.face.identity.FaceIdentityGuideActivity;
import com.obbetia.nirvana.router.Router;
import com.talrerix.qz.QzAppTest;
import com.talrerix.qz.app.ui.main.MainActivity;
import com.webank.faceaction.ui.FaceVerifyActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.SdkRoutes;
import server.User;
import valbevex.jiea.R;

/**
 * Face verify: /faceDetect/ on the Tencent channel gets the order from the app's server, the face
 * SDK logs in with it, records the camera's frames, uploads the best picture to the stand-in's
 * face address, and its result goes back to the app's server, which marks the user verified.
 */
public class FaceVerifyTest extends QzAppTest {

    @Test
    public void recordedFaceIsComparedAndTheResultSubmitted() throws Exception {
        // The name and ID number are written onto the server's own user record after login; the
        // upload assertions below expect the face upload to carry these same values.
        User user = loginAs("13700137031");
        user.realName = "张三";
        user.idNo = "110101199001011234";
        // Granted before any screen is built, so the screens find the camera, audio and
        // phone-state permissions already granted when they start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        Results results = new Results();
        // Registered before anything is started, so a result posted at any point in the flow
        // reaches Results.
        EventBus.getDefault().register(results);

        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Router.getInstance().create("/faceDetect/").putString("faceIdentityChannel", "tencent")
                .putString("faceIdentityType", "sdk").navigate(home);
        FaceIdentityGuideActivity guide = Robolectric.buildActivity(FaceIdentityGuideActivity.class,
                nextStarted(FaceIdentityGuideActivity.class)).setup().get();
        guide.findViewById(R.id.authentication).performClick();
        FaceVerifyActivity verify = Robolectric.buildActivity(FaceVerifyActivity.class, nextStarted(FaceVerifyActivity.class)).setup().get();

        Camera camera = camera(verify);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Sized for an NV21 frame, the format Camera previews use by default: a full luminance
        // plane plus half as many chroma bytes. For example, 640x480 gives 307200 + 153600 =
        // 460800 bytes.
        byte[] face = new byte[size.width * size.height * 3 / 2];
        // Only the luminance plane is filled, and each value depends only on the pixel's column:
        // (column * 7) % 200 + 20, so values run from 20 to 219. For example, column 30 gives 210
        // % 200 + 20 = 30. The chroma bytes stay zero.
        for (int i = 0; i < size.width * size.height; i++) {
            face[i] = (byte) (i % size.width * 7 % 200 + 20);
        }
        waitFor(() -> {
            // Each evaluation of the lambda pushes the same frame through the preview callback,
            // then reports done once Results holds a DataItem.
            shadowOf(camera).invokePreviewCallback(face);
            return !results.items.isEmpty();
        });
        // EventBus.getDefault() is a process-wide instance, so the subscriber is removed once the
        // result is in.
        EventBus.getDefault().unregister(results);

        SdkRoutes sdk = SdkRoutes.of(server);
        // The first recorded face upload; its code, name and idNo entries are checked against the
        // user set up above.
        Map<String, String> upload = sdk.faceUploads.get(0);
        assertEquals("0", upload.get("code"));
        assertEquals("张三", upload.get("name"));
        assertEquals("110101199001011234", upload.get("idNo"));
        assertEquals(FaceDetectResult.SUCCESS.getValue(), results.items.get(0).getStatus());
        assertTrue(verify.isFinishing());
        assertTrue(user.realNameVerified);
    }

    /** The camera the SDK's record page opened (FaceCamera keeps it). */
    private static Camera camera(FaceVerifyActivity verify) throws Exception {
        // Only each fragment's own declared fields are searched, not inherited ones. The first
        // field of type FaceCamera wins, and its "camera" field is read through reflection. If no
        // fragment has such a field, the test fails with an AssertionError.
        for (android.app.Fragment fragment : verify.getFragmentManager().getFragments()) {
            for (Field field : fragment.getClass().getDeclaredFields()) {
                if (field.getType() == com.webank.faceaction.ui.camera.FaceCamera.class) {
                    field.setAccessible(true);
                    Field inner = field.getType().getDeclaredField("camera");
                    inner.setAccessible(true);
                    return (Camera) inner.get(field.get(fragment));
                }
            }
        }
        throw new AssertionError("no camera open");
    }

    /** Receives the DataItem the face check posts. */
    public static class Results {
        final List<DataItem> items = new ArrayList<>();

        @Subscribe
        public void onResult(DataItem item) {
            // With a plain @Subscribe, EventBus calls this on the thread that posted the DataItem.
            items.add(item);
        }
    }
}
