/*
 * Thin wrappers: debug writes to Log.d, log to Log.i, error to Log.e.
 */
package com.chuanglan.shanyan_sdk.utils;

import android.util.Log;

public class LogUtils {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
