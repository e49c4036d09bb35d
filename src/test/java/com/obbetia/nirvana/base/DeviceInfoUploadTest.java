/*
 * Checks the device report sent at application start. The OAID is set as a system property in
 * @BeforeClass, ahead of the test's application start. The test then pumps the main looper until
 * the server holds one device, and compares that device's JSON with the OAID and the Build values.
 */
package com.obbetia.nirvana.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import valbevex.jiea.StandInServerTest;

/**
 * At start the OAID SDK answers the app's OaidListener with the device's OAID (the "oaid"
 * property), and MyApplication.uploadDeviceInfo sends it with the device details; the stand-in
 * server keeps them under the device id the request carries.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoUploadTest extends StandInServerTest {
    @BeforeClass
    public static void setOaid() throws Exception {
        System.setProperty("oaid", "oaid-7f3e21");
    }

    @AfterClass
    public static void clearProperties() {
        System.clearProperty("oaid");
        // Also clears jiea.server, the property that carries the server's URL, so later test
        // classes don't see this one's.
        System.clearProperty("jiea.server");
    }

    @Test
    public void oaidAndDeviceDetailsAreUploaded() throws Exception {
        // Waits up to 10 s, advancing the paused main looper 50 ms per pass so posted work runs,
        // and sleeping 20 ms so background threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (server.getStore().devices.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(1, server.getStore().devices.size());
        JsonObject device = server.getStore().devices.values().iterator().next().getAsJsonObject();
        assertEquals("oaid-7f3e21", device.get("oaid").getAsString());
        JsonObject details = device.getAsJsonObject("androidDetailsInfo");
        assertEquals(Build.MODEL, details.get("model").getAsString());
        assertEquals(Build.BRAND, details.get("brand").getAsString());
        // Compared as text, so the JSON value passes whether it was sent as a number or a string.
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), details.get("sdkVersionCode").getAsString());
        assertEquals(details.get("androidId").getAsString(), device.get("androidId").getAsString());
    }
}
