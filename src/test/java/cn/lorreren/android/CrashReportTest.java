/*
 * Throws a nested exception into the main thread's uncaught-exception handler and waits for the
 * server's crash route to record it. It then checks the report's session id, stack text and device
 * info. The helper server comes from StandInServerTest, and SdkRoutes.of gives access to what the
 * server received.
 */
package cn.lorreren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import valbevex.jiea.StandInServerTest;
import valbevex.jiea.host.ShadowClassUtils;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.SdkRoutes;

/**
 * The app's start installs the fingerprint SDK's crash handler on the main thread; an uncaught
 * exception there is reported, with its stack and the session id, to the stand-in's crash address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CrashReportTest extends StandInServerTest {
    @Test
    public void uncaughtExceptionIsReported() throws Exception {
        Thread main = Thread.currentThread();
        // The handler is called directly rather than by crashing the thread. The chained cause
        // checks that the report includes a "Caused by : " line.
        main.getUncaughtExceptionHandler().uncaughtException(main, new IllegalStateException("boom", new ArithmeticException("/ by zero")));

        SdkRoutes sdk = SdkRoutes.of(server);
        // The report can arrive after the handler returns, so the test polls every 50 ms for up to
        // 10 s.
        long deadline = System.currentTimeMillis() + 10000;
        while (sdk.crashes.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        // Exactly one report is expected, so a handler that sent twice would fail here.
        assertEquals(1, sdk.crashes.size());
        Map<String, String> crash = sdk.crashes.get(0);
        assertEquals(FMAgent.getSessionId(), crash.get("session_id"));
        assertTrue(crash.get("data").startsWith("java.lang.IllegalStateException: boom"));
        assertTrue(crash.get("data").contains("Caused by : java.lang.ArithmeticException: / by zero"));
        // The device info must begin with the model name followed by the "^^35^^" segment.
        assertTrue(crash.get("deviceinfo").startsWith(android.os.Build.MODEL + "^^35^^"));
    }
}
