package valbevex.jiea.service;

import static org.junit.Assert.assertEquals;
import static valbevex.jiea.activity.bill.MoneyTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.host.ShadowClassUtils;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.statistics.LaunchAndExitStatistics;
import valbevex.jiea.utils.statistics.UIOperationStatistics;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.NotificationCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.StandInServer;
import server.User;

/**
 * The background services: UpdateService downloads a newer version the server names, again once
 * the network is back after a failed try, and opens the installer; StatisticsService submits the
 * launch, UI-operation and page-visit records the app kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class UpdateServiceTest extends StandInServerTest {

    /**
     * Created once for the whole class. submitsLaunchAndUiRecords compares the token owner to it
     * by identity (==), so it must be the store's own object.
     */
    private static User user;

    @BeforeClass
    public static void addUser() throws Exception {
        // The same phone and password are passed to mergeLogin below, so that login resolves to
        // this account.
        user = server.getStore().addUser("13800000015", "abc12345");
    }

    @Test
    public void downloadsNewVersionWhenNetworkReturns() throws Exception {
        // The package lies on a download host that can't be reached yet.
        int port;
        // Binding port 0 takes a free port from the OS, and closing the socket at once leaves
        // nothing listening there. The first download try therefore fails, until a server is
        // started on this same port further down.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        server.getStore().latestApp.put("version", "1.1");
        server.getStore().latestApp.put("versionCode", 2);
        server.getStore().latestApp.put("url", "http://127.0.0.1:" + port + "/files/app-2.apk");

        Robolectric.buildService(UpdateService.class).create();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> "下载失败".equals(text(notifications)));
        assertEquals("下载失败", text(notifications));

        StandInServer downloads = StandInServer.start(port);
        try {
            downloads.getStore().latestApp.put("version", "1.1");
            downloads.getStore().latestApp.put("versionCode", 2);
            // The connectivity broadcast is the only thing in this test that prompts a second
            // download try.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // peek leaves the intent queued, so getNextStartedActivity below can still take it.
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } finally {
            // Stopped in finally so the port is released even if waitFor fails.
            downloads.stop();
        }
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer intent's data is a file path; reading that file checks that the downloaded
        // bytes were saved in full.
        assertEquals("stand-in package 1.1", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()),
                StandardCharsets.UTF_8));
    }

    @Test
    public void downloadsAPackageSentWithoutItsLength() throws Exception {
        // The download host sends the package in chunks, with no Content-Length.
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/app-3.apk", exchange -> {
            // With the com.sun HttpServer, a response length of 0 means chunked encoding (-1 would
            // mean no body), so no Content-Length header is sent.
            exchange.sendResponseHeaders(200, 0);
            // Closing the body stream ends the chunked response; the client reads until then.
            try (OutputStream body = exchange.getResponseBody()) {
                body.write("stand-in package 1.2".getBytes(StandardCharsets.UTF_8));
            }
        });
        host.start();
        try {
            server.getStore().latestApp.put("version", "1.2");
            server.getStore().latestApp.put("versionCode", 3);
            // The port the OS assigned when the host bound to port 0.
            server.getStore().latestApp.put("url", "http://127.0.0.1:" + host.getAddress().getPort() + "/app-3.apk");
            Robolectric.buildService(UpdateService.class).create();
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } finally {
            host.stop(0);
        }
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("stand-in package 1.2", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()),
                StandardCharsets.UTF_8));
    }

    @Test
    public void submitsLaunchAndUiRecords() throws Exception {
        // The wait below holds until the server maps the token kept in Const.tokenKey to this
        // user.
        NetHelper.mergeLogin("13800000015", "abc12345", null);
        waitFor(() -> server.getStore().userForToken(Const.tokenKey.get()) == user);
        // Every submitted record is asserted to carry this user's id.
        Const.userId.set(Long.parseLong(user.userId));
        LaunchAndExitStatistics.getInstance(RuntimeEnvironment.getApplication()).recordLaunch(1);
        // Reappears below as actionType "1" and actionId "52" in the submitted operation record.
        UIOperationStatistics.getInstance(RuntimeEnvironment.getApplication()).record("1", "52");
        // Leaving a screen records the visit.
        Robolectric.buildActivity(valbevex.jiea.activity.mine.MyBankCardActivity.class).setup().pause();

        // The service uploads what waits five seconds after it starts.
        Robolectric.buildService(StatisticsService.class).create();
        // The operation record and the page-58 visit may arrive in separate submissions, so the
        // test polls until both are present.
        waitFor(() -> find(submitted(), "actionId", "52") != null && find(submitted(), "pageId", "58") != null);
        JsonObject operation = find(submitted(), "actionId", "52");
        assertEquals(user.userId, operation.get("userId").getAsString());
        assertEquals("1", operation.get("actionType").getAsString());
        assertEquals(user.userId, find(submitted(), "netType", "1").get("userId").getAsString());
        assertEquals(user.userId, find(submitted(), "pageId", "58").get("userId").getAsString());
    }

    /**
     * Returns the first record whose value under key, read as a string, equals value, or null if
     * none does. Records without the key are skipped.
     */
    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            JsonObject record = item.getAsJsonObject();
            if (record.has(key) && value.equals(record.get(key).getAsString())) {
                return record;
            }
        }
        return null;
    }

    /** The records of every submitAppInfo the server took. */
    private static JsonArray submitted() {
        JsonArray all = new JsonArray();
        // The copy is made while holding the store's lock, because submissions reach the server
        // while this method polls.
        synchronized (server.getStore()) {
            for (JsonElement point : server.getStore().trackPoints) {
                // Each submission is stored as an array of records; these arrays are flattened
                // into one, and any other entries are ignored.
                if (point.isJsonArray()) {
                    all.addAll(point.getAsJsonArray());
                }
            }
        }
        return all;
    }

    /** The text of the download's notification. */
    private static String text(NotificationManager notifications) {
        // Looks up the notification posted under id Integer.MAX_VALUE; it is null until one is
        // posted, so text returns null and the waitFor comparison stays false.
        android.app.Notification download = shadowOf(notifications).getNotification(Integer.MAX_VALUE);
        // String.valueOf turns a missing text into the string "null", not null.
        return download == null ? null : String.valueOf(download.extras.getCharSequence(NotificationCompat.EXTRA_TEXT));
    }
}
