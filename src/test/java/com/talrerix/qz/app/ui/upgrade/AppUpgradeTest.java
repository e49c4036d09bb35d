/*
 * Checks the forced upgrade offer in three cases. When the main screen starts, it downloads an APK
 * and hands it to the installer once installs from the app are allowed. On return from the
 * background, it names version 2.0. On a rotation while the app is in front, it is not offered
 * again. offerForcedVersion2 writes the offer into the server store, and leaveAndComeBack sends
 * the app to the background through ActivityTracker and brings it back.
 */
package com.talrerix.qz.app.ui.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.provider.Settings;

import com.obbetia.nirvana.base.ActivityTracker;
import com.obbetia.nirvana.base.MyApplication;
import com.talrerix.qz.QzAppTest;
import com.talrerix.qz.app.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import valbevex.jiea.R;

public class AppUpgradeTest extends QzAppTest {

    /**
     * Each test here starts from this server offer: version 2.0, version code 99, forced.
     */
    private void offerForcedVersion2() {
        server.getStore().latestApp.put("version", "2.0");
        server.getStore().latestApp.put("versionCode", 99);
        server.getStore().latestApp.put("force", true);
    }

    /** The user leaves the app (screens earlier tests left started are gone too) and comes back. */
    private static ActivityController<Activity> leaveAndComeBack() {
        // Marks the app ready, then uses a plain Activity as the screen that leaves and returns.
        MyApplication.getInstance().setAppReady(true);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screen.pause().stop();
        // onActivityStopped is called again for the same screen until isInBackground holds,
        // however many started screens the tracker counted.
        while (!ActivityTracker.getInstance().isInBackground()) {
            ActivityTracker.getInstance().onActivityStopped(screen.get());
        }
        // restart brings the stopped screen back, which is the return to the app.
        return screen.restart();
    }

    @Test
    public void forcedUpgradeDownloadsTheApkAndInstallsItOnceAllowed() throws Exception {
        offerForcedVersion2();
        Robolectric.buildActivity(MainActivity.class).setup();

        Intent upgrade = nextStarted(NewUpgradeAppActivity.class);
        NewUpgradeAppActivity activity = Robolectric.buildActivity(NewUpgradeAppActivity.class, upgrade).setup().get();
        // ensure_tv accepts the upgrade; the download then leads to the install permission prompt.
        activity.findViewById(R.id.ensure_tv).performClick();

        Intent prompt = nextStarted(InstallApkPermissionPromptActivity.class);
        File apk = new File(prompt.getStringExtra("filePath"));
        // The prompt carries the downloaded file's path, and a non-empty file shows the download
        // ran.
        assertTrue(apk.length() > 0);

        // 去设置: the user allows installs from the app in the settings and comes back; the APK goes to the installer.
        InstallApkPermissionPromptActivity asking = Robolectric.buildActivity(InstallApkPermissionPromptActivity.class, prompt).setup().get();
        asking.findViewById(R.id.confirm_tv).performClick();
        // Confirming starts the system screen for unknown app sources, for a result.
        Intent settings = shadowOf(asking).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // The result code below is CANCELED, so the prompt has to check the package manager
        // itself. The permission is set true just around the result and reset in finally, even if
        // receiveResult throws.
        shadowOf(asking.getPackageManager()).setCanRequestPackageInstalls(true);
        try {
            shadowOf(asking).receiveResult(settings, Activity.RESULT_CANCELED, null);
        } finally {
            shadowOf(asking.getPackageManager()).setCanRequestPackageInstalls(false);
        }
        // The install intent uses the APK MIME type and a URI whose path ends with the downloaded
        // file's name.
        Intent install = shadowOf(asking).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith(apk.getName()));
    }

    @Test
    public void upgradeOfferedOnReturnToTheAppNamesItsVersion() throws Exception {
        offerForcedVersion2();
        leaveAndComeBack();

        assertEquals("2.0", nextStarted(NewUpgradeAppActivity.class).getStringExtra("version"));
    }

    @Test
    public void turningThePhoneBringsNoUpgrade() throws Exception {
        offerForcedVersion2();
        // The screen is resumed, and the offer made on return is taken off the started list.
        ActivityController<Activity> screen = leaveAndComeBack().resume();
        nextStarted(NewUpgradeAppActivity.class);

        // The user turns the phone: the screen is made again in landscape, the app stays in front.
        Configuration landscape = new Configuration(screen.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange recreates the screen in landscape while the app stays in front.
        screen.configurationChange(landscape);
        boolean offered;
        // An AssertionError from nextStarted, when no upgrade screen comes, is taken to mean no
        // offer; catching it keeps that failure from ending the test.
        try {
            nextStarted(NewUpgradeAppActivity.class);
            offered = true;
        } catch (AssertionError timedOut) {
            offered = false;
        }
        assertFalse(offered);
    }
}
