/*
 * Lists installed packages through the PackageManager captured at construction and builds an
 * AppInfo for each. It keeps only those that filterApp does not mark as plain system apps.
 * getJSONArray and getJSONArrayString turn such a list into a JSON array of AppInfo.getJSONObject
 * results; the second returns it as text.
 */
package com.dorsatec.sdk.security.deviceid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blueware.agent.android.instrumentation.JSONArrayInstrumentation;
import com.dorsatec.sdk.security.base.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoProvider
{
    private final static String TAG = AppInfo.class.getSimpleName();
    private PackageManager packageManager;

    public AppInfoProvider(Context context)
    {
        packageManager = context.getPackageManager();
    }

    /**
     * Returns true only for system apps that have not been updated. An updated system app also
     * carries FLAG_SYSTEM but returns false, so it is kept. Example: FLAG_SYSTEM alone gives true;
     * FLAG_SYSTEM plus FLAG_UPDATED_SYSTEM_APP gives false; neither flag gives false.
     */
    public boolean filterApp(ApplicationInfo info)
    {
        if ((info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)
        {
            return false;
        }
        else if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
        {
            return true;
        }
        return false;
    }

    public List<AppInfo> getAllApps()
    {
        List<AppInfo> list = new ArrayList<AppInfo>();
        // Flags 0 request basic package data, which already includes install and update times and
        // the version name.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfos)
        {
            AppInfo appInfo = new AppInfo();
            String packageName = packageInfo.packageName;
            long firstInstallTime = packageInfo.firstInstallTime;
            long lastUpdateTime = packageInfo.lastUpdateTime;
            String versionName = packageInfo.versionName;
            //从PackageInfo中获取ApplicationInfo
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            //从ApplicationInfo中获取应用名称(当Label为应用名称时)
            String appLabel = applicationInfo.loadLabel(packageManager).toString();
            // lastModified is the timestamp of the file at the APK path; File.lastModified returns
            // 0 when the file is missing or cannot be read.
            String sourceDir = applicationInfo.sourceDir;
            long lastModified = new File(sourceDir).lastModified();

            appInfo.setPackageName(packageName);
            appInfo.setAppName(appLabel);
            appInfo.setInstalledTime(firstInstallTime);
            appInfo.setUpdateTime(lastUpdateTime);
            appInfo.setLastModified(lastModified);
            appInfo.setVersionName(versionName);

            // System apps are marked but not added, so the returned list holds user-installed apps
            // and updated system apps only.
            if (filterApp(applicationInfo))
            {
                appInfo.setSystemApp(true);
            }
            else
            {
                appInfo.setSystemApp(false);
                list.add(appInfo);
            }

        }
        return list;
    }

    /**
     * Uses put(i, json) with the list index, so the array order matches the list order.
     */
    public JSONArray getJSONArray(List<AppInfo> list)
    {
        JSONArray jsonArray = new JSONArray();
        int length = list.size();
        for (int i = 0; i < length; i++)
        {
            AppInfo appInfo = list.get(i);
            JSONObject json = appInfo.getJSONObject();
            try
            {
                jsonArray.put(i, json);
            }
            catch (JSONException e)
            {
                Log.e(TAG, TAG, e);
            }
        }
        return jsonArray;
    }

    /**
     * Builds the same array as getJSONArray and serializes it with the instrumentation helper's
     * toString.
     */
    public String getJSONArrayString(List<AppInfo> list)
    {
        JSONArray jsonArray = new JSONArray();
        int length = list.size();
        for (int i = 0; i < length; i++)
        {
            AppInfo appInfo = list.get(i);
            JSONObject json = appInfo.getJSONObject();
            try
            {
                jsonArray.put(i, json);
            }
            catch (JSONException e)
            {
                Log.e(TAG, TAG, e);
            }
        }

        String str = "";
        if (!(jsonArray instanceof JSONArray)) {
            str = jsonArray.toString();
        } else {
            str = JSONArrayInstrumentation.toString((JSONArray)jsonArray);
        }
        return str;
    }
}
