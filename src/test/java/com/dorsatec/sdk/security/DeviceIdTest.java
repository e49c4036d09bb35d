package com.dorsatec.sdk.security;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.JieaApplication;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.host.ShadowClassUtils;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.SdkRoutes;

/**
 * At start the app asks the device-id service (the stand-in's did address) for its device id; the
 * id the server issued is the one the app then holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class DeviceIdTest extends StandInServerTest {
    @Test
    public void deviceIdComesFromTheServer() throws Exception {
        JieaApplication app = JieaApplication.getInstance();
        SdkRoutes sdk = SdkRoutes.of(server);
        long deadline = System.currentTimeMillis() + 10000;
        while (app.getDeviceToken() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, sdk.deviceIds.size());
        assertEquals(sdk.deviceIds.values().iterator().next(), app.getDeviceToken());
    }
}
