/*
 * Holds one installed package's details and serializes them as a JSON object whose property names
 * come from the static key constants. AppInfoProvider fills it through the protected setters.
 * Times are kept as the longs supplied. The system-app flag is stored but left out of the JSON.
 */
package com.dorsatec.sdk.security.deviceid;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.dorsatec.sdk.security.base.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfo {
    private final static String TAG = AppInfo.class.getSimpleName();
    /**
     * JSON property names written by getJSONObject; they define the output format, so renaming
     * them changes the serialized data.
     */
    private static String APP_PACKAGE_NAME = "app-package-name";
    private static String APP_NAME = "app-name";
    private static String APP_INSTALL_TIME = "install-time";
    private static String APP_LAST_UPDATE_TIME = "last-update-time";
    private static String APP_LAST_MODIFIED_TIME = "last-modified-time";
    private static String APP_VERSION_NAME = "app-version-name";

    /**
     * Set by AppInfoProvider from filterApp; not part of the JSON output.
     */
    private boolean isSystemApp;
    private String packageName;
    private String appName;
    /**
     * AppInfoProvider fills these three times from PackageInfo.firstInstallTime,
     * PackageInfo.lastUpdateTime and the APK file's last-modified time, all in milliseconds since
     * the epoch.
     */
    private long installedTime;
    private long lastModified;
    private long updateTime;
    private String versionName;


    protected String getAppName() {
        return appName;
    }

    protected long getInstalledTime() {
        return installedTime;
    }

    /**
     * Puts each field under its constant name; a null name or version makes JSONObject.put leave
     * that property out. A JSONException stops the filling and returns the fields added so far.
     */
    public JSONObject getJSONObject() {
        JSONObject json = new JSONObject();

        try {
            json.put(APP_NAME, this.appName);
            json.put(APP_PACKAGE_NAME, this.packageName);
            json.put(APP_INSTALL_TIME, this.installedTime);
            json.put(APP_LAST_UPDATE_TIME, this.updateTime);
            json.put(APP_LAST_MODIFIED_TIME, this.lastModified);
            json.put(APP_VERSION_NAME, this.versionName);
        } catch (JSONException e) {
            Log.e(TAG, TAG, e);
        }
        return json;
    }

    /**
     * Serializes the result of getJSONObject through the instrumentation helper's toString.
     */
    public String getJSONString() {
        JSONObject object = getJSONObject();
        String str = "";
        if (!(object instanceof JSONObject)) {
            str = object.toString();
        } else {
            str = JSONObjectInstrumentation.toString((JSONObject) object);
        }
        return str;

    }

    protected long getLastModified() {
        return lastModified;
    }

    protected String getPackageName() {
        return packageName;
    }

    protected long getUpdateTime() {
        return updateTime;
    }

    public String getVersionName() {
        return versionName;
    }

    protected boolean isSystemApp() {
        return isSystemApp;
    }

    protected void setAppName(String appName) {
        this.appName = appName;
    }

    protected void setInstalledTime(long installedTime) {
        this.installedTime = installedTime;
    }

    protected void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    protected void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    protected void setSystemApp(boolean isSystemApp) {
        this.isSystemApp = isSystemApp;
    }

    protected void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
