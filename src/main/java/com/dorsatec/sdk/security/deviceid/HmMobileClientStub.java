/*
 * Collects OS, build, screen, root flag, package and installed-app fields into a new map on each
 * call. The one shared instance keeps the application context.
 */
package com.dorsatec.sdk.security.deviceid;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.dorsatec.sdk.security.base.util.Log;
import com.dorsatec.sdk.security.base.util.RootUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 采集本机信息，提交给设备ID服务。getInfoMap 每次返回新的map。
 */
public class HmMobileClientStub {
    private static final String TAG = HmMobileClientStub.class.getSimpleName();
    private static HmMobileClientStub instance;
    private final Context context;

    private HmMobileClientStub(Context context) {
        // Keeps the application context where one exists, so the singleton does not hold on to an
        // Activity.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /**
     * Synchronized lazy singleton; the context from the first call is kept for all later calls.
     */
    public static synchronized HmMobileClientStub getInstant(Context context) {
        if (instance == null) {
            instance = new HmMobileClientStub(context);
        }
        return instance;
    }

    public Map<String, String> getInfoMap() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("app-type", "android");
        map.put("os-version", Build.VERSION.RELEASE);
        map.put("brand", Build.BRAND);
        map.put("model", Build.MODEL);
        // ANDROID_ID may be null, and HashMap stores that as a null value.
        map.put("android-id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        map.put("package-name", context.getPackageName());
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            map.put("app-version", packageInfo.versionName);
        } catch (Exception e) {
            Log.e(TAG, "app version", e);
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width and height in pixels, for example "1080x2340".
        map.put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
        map.put("root", RootUtil.isRootSystem() ? "1" : "0");
        AppInfoProvider appInfoProvider = new AppInfoProvider(context);
        // Builds the app list again on each call, so every getInfoMap call rereads installed
        // packages.
        map.put("apps", appInfoProvider.getJSONArrayString(appInfoProvider.getAllApps()));
        return map;
    }
}
