/*
 * Starts the SDK with FMAgent.init against a fresh server and checks the profile post it sends.
 * That post must carry the package name, the session id and a JSON payload with a deviceId and a
 * baseband field. The deviceId it carries must also be the one saved in shared preferences. The
 * server is started and the jiea.server property set before each test, and both are undone after
 * it.
 */
package cn.lorreren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.lorreren.android.device.ConfigInfoGatherer;
import cn.lorreren.android.device.DeviceIdGatherer;

import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.SdkRoutes;
import server.StandInServer;

/**
 * At start the device fingerprint is gathered and posted to the profile address, which the
 * jiea.server setting points at the stand-in server; the device id it carries is the one the SDK
 * keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FingerprintUploadTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        // Set before FMAgent.init so the SDK reads the test server's address when it starts.
        System.setProperty("jiea.server", server.getUrl());
    }

    @After
    public void stopServer() {
        // Cleared so later tests do not inherit this server's address.
        System.clearProperty("jiea.server");
        server.stop();
    }

    @Test
    public void fingerprintIsPostedToTheProfileAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FMAgent.init(app, true);

        SdkRoutes sdk = SdkRoutes.of(server);
        // One deadline covers both waits below, so the whole test waits at most 15 s.
        long deadline = System.currentTimeMillis() + 15000;
        // Waits for both the single profile post and the gatherer's reported flag.
        while (!(sdk.profiles.size() == 1 && ConfigInfoGatherer.reported) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue(ConfigInfoGatherer.reported);

        assertEquals(1, sdk.profiles.size());
        Map<String, String> profile = sdk.profiles.get(0);
        assertEquals(app.getPackageName(), profile.get("bundle"));
        assertEquals(FMAgent.getSessionId(), profile.get("session_id"));
        // The data field is a JSON string; its deviceId is compared with the stored one below.
        String deviceId = new JSONObject(profile.get("data")).getString("deviceId");
        assertTrue(new JSONObject(profile.get("data")).has("baseband"));

        // The saved id may appear after the post is received, so the test polls again until
        // preferences hold the same id.
        while (!deviceId.equals(DeviceIdGatherer.loadFromSharedPrefs(app)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals(deviceId, DeviceIdGatherer.loadFromSharedPrefs(app));
    }
}
