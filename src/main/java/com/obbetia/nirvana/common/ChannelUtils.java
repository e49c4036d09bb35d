/*
 * Resolves the app's distribution channel through three tiers: a static in-memory cache, a value
 * saved in the default shared preferences, and the object returned by c.f.a.a.g.a. A saved value
 * counts only while its stored channel_version equals the installed versionCode, so an app update
 * forces a fresh lookup, which is then saved again. The caller's fallback is returned when every
 * tier yields an empty string, but it is never cached.
 */
package com.obbetia.nirvana.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * @title: 应用渠道工具
 * @projectName nirvana
 * @description: ChannelUtils
 */
public class ChannelUtils {

    private static String channel;

    public static String getChannel(Context context) {
        return getChannel(context, "default_channel");
    }

    private static void saveChannel(Context context, String channel) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("channel", channel);
        editor.putInt("channel_version", getVersionCode(context));
        editor.commit();
    }

    private static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pinfo;
        try {
            pinfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // -1 marks an unknown version; readSavedChannel treats it as having nothing saved.
            return -1;
        }
        return pinfo.versionCode;
    }

    public static String getChannel(Context context, String defaultValue) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = readSavedChannel(context);
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        c.f.a.a.b_2 io = c.f.a.a.g.a(context.getApplicationContext());
        if (io != null) {
            channel = io.a();
            io.b();
        }
        if (!TextUtils.isEmpty(channel)) {
            saveChannel(context, channel);
            return channel;
        }
        // The cache is left empty here, so the next call repeats the whole lookup.
        return defaultValue;
    }

    private static String readSavedChannel(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        int curVersion = getVersionCode(context);
        if (curVersion == -1) {
            return "";
        }

        int savedVersion = pref.getInt("channel_version", -1);
        if (savedVersion == -1) {
            return "";
        }
        // Example: a channel saved under version 12, read after updating to 13, yields an empty
        // string, so getChannel falls through to the fresh lookup.
        if (curVersion != savedVersion) {
            return "";
        }

        return pref.getString("channel", "");

    }

}
