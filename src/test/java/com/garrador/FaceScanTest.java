/*
 * Drives the face-scan flow through its activities against the test server. The first test logs a
 * user in and opens the guide page. It feeds five camera frames, then starts the success page from
 * the launched intent. Finally it checks the submitted picture, the converted location and the
 * move to the withdrawal page. The second test feeds one flat frame, advances time past 60 s and
 * checks the fail page's reason. The next and waitFor helpers poll the main looper for up to 10 s.
 */
package com.garrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.ActWithdrawals;
import valbevex.jiea.host.ShadowClassUtils;
import valbevex.jiea.net.NetHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Base64;

import server.User;

/**
 * Face scan: the guide page locates the phone, the scan page takes the sharpest of the camera's
 * frames, the success page sends the location (converted from Baidu's coordinates) and the picture
 * to the stand-in server and goes on to the withdrawal page. A camera that sees nothing ends on the
 * fail page with the reason.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class FaceScanTest extends StandInServerTest {

    /**
     * Created once for the class and shared by its tests.
     */
    private static User user;

    @BeforeClass
    public static void setLocationAndAddUser() throws Exception {
        // The location properties are set before any activity starts, so the guide page reads
        // these coordinates and this address.
        System.setProperty("location.latitude", "39.915119");
        System.setProperty("location.longitude", "116.403963");
        System.setProperty("location.address", "北京市东城区");
        user = server.getStore().addUser("13800000031", "abc12345");
    }

    @AfterClass
    public static void clearProperties() {
        System.clearProperty("location.latitude");
        System.clearProperty("location.longitude");
        System.clearProperty("location.address");
    }

    @Test
    public void scannedFaceIsSubmittedWithTheLocation() throws Exception {
        NetHelper.mergeLogin("13800000031", "abc12345", null);
        // Proceeds once the server maps the client's token to this user, meaning the login has
        // taken effect.
        waitFor(() -> server.getStore().userForToken(Const.tokenKey.get()) == user);

        FaceScanGuideActivity guide = Robolectric.buildActivity(FaceScanGuideActivity.class).setup().get();
        guide.findViewById(R.id.authentication).performClick();
        GarraDorActivity scan = next(GarraDorActivity.class);
        assertTrue(guide.isFinishing());

        for (int i = 0; i < 5; i++) {
            // Only the third frame has steps of 40, so it has the strongest brightness changes;
            // the others step by 10.
            shadowOf(scan.camera).invokePreviewCallback(frame(scan.camera, i == 2 ? 40 : 10));
        }
        // Taken straight from the application without idling, which assumes the scan page has
        // already started the success page by now.
        Intent success = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        byte[] picture = success.getBundleExtra("result").getByteArray("pic_result");
        Robolectric.buildActivity(SuccessActivity.class, success).setup();

        waitFor(() -> server.getStore().faceOrders.containsKey(user.userId));
        assertEquals(Base64.getEncoder().encodeToString(picture), server.getStore().faceOrders.get(user.userId));
        // the sharpest frame (steps of 40, the others 10) is the one sent: its second pixel is 20 + 40
        assertEquals(60, android.graphics.BitmapFactory.decodeByteArray(picture, 0, picture.length).getPixel(1, 0) & 0xff, 8);
        JsonObject location = server.getStore().locations.get(user.userId).getAsJsonObject();
        assertEquals("北京市东城区", location.get("location").getAsString());
        // The longitude input of 116.403963 must come back as about 116.3974, within 0.001.
        assertEquals(116.3974, location.get("longitude").getAsDouble(), 0.001);
        // The latitude input of 39.915119 must come back as about 39.9088.
        assertEquals(39.9088, location.get("latitude").getAsDouble(), 0.001);
        assertNotNull(next(ActWithdrawals.class));
    }

    @Test
    public void cameraSeeingNothingEndsOnTheFailPage() throws Exception {
        GarraDorActivity scan = Robolectric.buildActivity(GarraDorActivity.class).setup().get();
        // Step 0 makes every pixel 20, so the frame has no variation at all.
        shadowOf(scan.camera).invokePreviewCallback(frame(scan.camera, 0));
        // Moves the looper's clock 61 s ahead so any delayed work due within that time runs,
        // including what opens the fail page.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));

        FailActivity fail = next(FailActivity.class);
        // Checks that the fail page shows the no-face reason text.
        assertEquals("未检测到人脸，请正对屏幕重试", ((TextView) fail.findViewById(R.id.reason_tv)).getText().toString());
    }

    /** A picture of the preview's size whose brightness steps by step (0: an even frame). */
    private static byte[] frame(android.hardware.Camera camera, int step) {
        android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 needs width × height luminance bytes plus half as many for colour; only the
        // luminance part is filled, and colour stays 0.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        for (int i = 0; i < size.width * size.height; i++) {
            // Each pixel's value is (column × step) % 200 + 20. With step 40, column 1 gives 60
            // and column 5 gives 20. The byte cast keeps the low 8 bits, which NV21 reads as
            // unsigned.
            nv21[i] = (byte) (i % size.width * step % 200 + 20);
        }
        return nv21;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent intent = null;
        long end = System.currentTimeMillis() + 10000;
        while (intent == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The intent is consumed here, so each call returns the next activity started after
            // the previous one.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(20);
        }
        // Checks that the next started activity is the expected type before building it from that
        // intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Idles the main looper on each pass so posted callbacks run. A timeout does not fail
        // here; the caller's assertions do.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs anything posted when the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
