/*
 * Registers MediaStoreProvider for the media authority, starts the main activity, and inserts an
 * image row shaped like a saved screenshot into the external images collection; the insert makes
 * the provider notify that collection's observers. After the main looper runs, the test finds the
 * showing ScreenshotDialog and clicks its advisory row. It then waits for the web activity to
 * start with the chat URL and checks that the dialog is gone.
 */
package com.obbetia.nirvana.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import com.talrerix.qz.app.ui.main.MainActivity;
import com.talrerix.qz.web.AppWebActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;

/**
 * A screenshot saved while a page is resumed brings up ScreenshotDialog; its advisory row opens
 * customer service in the web page.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotTest extends StandInServerTest {
    @AfterClass
    public static void clearProperties() {
        System.clearProperty("jiea.server");
    }

    @Test
    public void screenshotPromptOpensCustomerService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // setup() takes the page through create, start and resume.
        Robolectric.buildActivity(MainActivity.class).setup();

        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "Screenshot_20240501-101500.png");
        image.put(MediaStore.Images.ImageColumns.DATA, "/storage/emulated/0/Pictures/Screenshots/Screenshot_20240501-101500.png");
        // DATE_ADDED is in seconds, so the milliseconds are divided by 1000.
        image.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        // Runs the change notification, and whatever it posts on the main thread, before the
        // dialogs are searched.
        shadowOf(Looper.getMainLooper()).idle();

        // Found among the dialogs shown: the server's home popup may have come up too.
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof ScreenshotDialog && shown.isShowing()) {
                // If several dialogs match, the last showing one is kept.
                dialog = shown;
            }
        }
        assertTrue(dialog != null);
        dialog.findViewById(R.id.screenshot_advisory_layout).performClick();
        Intent started = null;
        // Advances the looper in 50 ms steps for up to 10 s until an activity start is recorded;
        // getNextStartedActivity also takes the intent off the queue.
        for (long end = System.currentTimeMillis() + 10000; started == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(AppWebActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("url").startsWith("https://www.sobot.com/chat/h5/"));
        assertFalse(dialog.isShowing());
    }
}
