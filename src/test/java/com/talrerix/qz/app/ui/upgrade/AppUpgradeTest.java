package com.talrerix.qz.app.ui.upgrade;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talrerix.qz.QzAppTest;
import com.talrerix.qz.app.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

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
}
