/*
 * Reads and writes all keys in one private preferences file, with a default value for missing
 * keys.
 */
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK配置与缓存，存于私有的 shanyan_share_data
 */
public class SpUtils {
    private static final String FILE_NAME = "shanyan_share_data";

    private static SharedPreferences prefs(Context context) {
        // The platform caches the SharedPreferences instance per name, so calling this each time
        // does not reopen the file.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        // Throws ClassCastException if the key holds a value of another type.
        return prefs(context).getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
