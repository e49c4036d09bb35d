package com.talrerix.qz.app.ui.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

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

    @Test
    public void forcedUpgradeDownloadsTheApkAndAsksForInstallPermission() throws Exception {
        server.getStore().latestApp.put("version", "2.0");
        server.getStore().latestApp.put("versionCode", 99);
        server.getStore().latestApp.put("force", true);
        Robolectric.buildActivity(MainActivity.class).setup();

        Intent upgrade = nextStarted(NewUpgradeAppActivity.class);
        NewUpgradeAppActivity activity = Robolectric.buildActivity(NewUpgradeAppActivity.class, upgrade).setup().get();
        activity.findViewById(R.id.ensure_tv).performClick();

        Intent prompt = nextStarted(InstallApkPermissionPromptActivity.class);
        File apk = new File(prompt.getStringExtra("filePath"));
        assertTrue(apk.length() > 0);
    }

    @Test
    public void upgradeOfferedOnReturnToTheAppNamesItsVersion() throws Exception {
        server.getStore().latestApp.put("version", "2.0");
        server.getStore().latestApp.put("versionCode", 99);
        server.getStore().latestApp.put("force", true);
        MyApplication.getInstance().setAppReady(true);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();

        // The user leaves the app (screens earlier tests left started are gone too) and comes back.
        screen.pause().stop();
        while (!ActivityTracker.getInstance().isInBackground()) {
            ActivityTracker.getInstance().onActivityStopped(screen.get());
        }
        screen.restart();

        assertEquals("2.0", nextStarted(NewUpgradeAppActivity.class).getStringExtra("version"));
    }
}
