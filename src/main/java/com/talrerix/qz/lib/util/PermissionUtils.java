/*
 * Checks runtime permissions against the application context and opens the app's system details
 * page, where the user can grant them by hand. Both methods need Utils.init to have run.
 */
package com.talrerix.qz.lib.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks and the way to the app's system settings page.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean hasPermissions(String[] permissions) {
        // Stops at the first permission that is not granted; an empty array gives true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void gotoPermissionSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + Utils.getContext().getPackageName()));
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getContext().startActivity(intent);
    }
}
