/*
 * Before the class, the server is given the shipped tracking config with its version raised from 1
 * to 2 and one more view entry for the home customer-service button, so only the fetched config
 * can match that click. The test clicks the home tab, waits for the fetched file to be recorded,
 * clicks the service button and pauses the page. It then polls the server's points through
 * uploaded, and finally polls the database until its rows are gone.
 */
package com.obbetia.nirvana.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obbetia.nirvana.statistic.db.TrackDatabase;
import com.talrerix.qz.app.ui.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;

/**
 * Clicks and page visits on the main page are matched against the tracking config, kept in
 * qz_track.db and uploaded by TrackManager's 30 s timer, after which the rows are gone; meanwhile
 * the newer config the server holds is fetched, saved and used.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest extends StandInServerTest {
    @BeforeClass
    public static void serveTrackConfig() throws Exception {
        // The path is read relative to the module directory the tests run in.
        String shipped = new String(Files.readAllBytes(Paths.get("src/main/assets/qz-track-config.xml")), StandardCharsets.UTF_8);
        server.getStore().trackConfigVersion = 2;
        // Replacing the closing tag appends the new view as the config's last entry.
        server.getStore().trackConfig = shipped.replace("<version>1</version>", "<version>2</version>")
                .replace("</track-config>", "<view><page-id>com.talrerix.qz.app.ui.home.HomeFragment</page-id>"
                        + "<view-id>home_customer_service_tv</view-id><view-event-id>home_service</view-event-id>"
                        + "<view-des>客服电话</view-des></view></track-config>");
    }

    @AfterClass
    public static void clearProperties() {
        System.clearProperty("jiea.server");
    }

    @Test
    public void clicksAndVisitsAreStoredUploadedAndDeleted() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab_home_layout).performClick();
        // The service click waits until config_1_2.xml is recorded under config_file_1, so the
        // fetched entry for that button is in use.
        waitFor(() -> "config_1_2.xml".equals(app.getSharedPreferences("qz_track_prefs", Context.MODE_PRIVATE)
                .getString("config_file_1", null)));
        main.get().findViewById(R.id.home_customer_service_tv).performClick();
        // Pausing ends the main page's visit, so its event is recorded with a duration.
        main.pause();

        waitFor(() -> uploaded("visit", "main_page") != null && uploaded("click", "home_service") != null);
        JsonObject tab = uploaded("click", "main_tab_home");
        assertEquals("main_page", tab.get("page_id").getAsString());
        assertEquals("首页标签", tab.get("button_desc").getAsString());
        assertEquals("home_page", uploaded("click", "home_service").get("page_id").getAsString());
        assertTrue(uploaded("visit", "main_page").get("duration").getAsLong() >= 0);
        // The database is read on a separate thread and the answer awaited; the wait ends when
        // loadRecords(500) finds nothing.
        waitFor(() -> Executors.newSingleThreadExecutor().submit(
                () -> TrackDatabase.getInstance(app).getTrackDao().loadRecords(500).isEmpty()).get());
    }

    /**
     * The uploaded event of that action whose button (for a visit: page) id is the given one.
     */
    private static JsonObject uploaded(String action, String id) {
        List<JsonElement> points;
        // Copied under the store's lock so the scan doesn't run while the server adds points.
        synchronized (server.getStore()) {
            points = new ArrayList<>(server.getStore().trackPoints);
        }
        for (JsonElement point : points) {
            if (!point.isJsonObject()) {
                continue; // read-push records of earlier tests' pushes go to the same address
            }
            JsonObject event = point.getAsJsonObject();
            // Visits match on page_id, clicks on button_id.
            if (action.equals(event.get("action_id").getAsString())
                    && id.equals(event.get("visit".equals(action) ? "page_id" : "button_id").getAsString())) {
                return event;
            }
        }
        // null means the event is not uploaded yet, which waitFor treats as a reason to retry.
        return null;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // The limit is 45 s, so the 30 s upload timer fits within one wait.
        long end = System.currentTimeMillis() + 45000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
