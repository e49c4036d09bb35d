package com.obbetia.nirvana.base.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.obbetia.nirvana.common.log.Logger;

/**
 * Asks for a group of runtime permissions that the page does not hold yet. The scene names the
 * feature asking in the log; the result comes back to the activity under the request code.
 */
public class PermissionRequester {

    public static void requestContactsPermission(Activity activity, String scene, int requestCode) {
        request(activity, scene, requestCode, Manifest.permission.READ_CONTACTS);
    }

    public static void requestSmsPermission(Activity activity, String scene, int requestCode) {
        request(activity, scene, requestCode, Manifest.permission.READ_SMS);
    }

    public static void requestLocationPermission(Activity activity, String scene, int requestCode) {
        request(activity, scene, requestCode, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void requestStoragePermission(Activity activity, String scene, int requestCode) {
        request(activity, scene, requestCode, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void request(Activity activity, String scene, int requestCode, String... permissions) {
        if (activity == null) {
            return;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                Logger.log("请求权限", scene, permission);
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
    }
}
