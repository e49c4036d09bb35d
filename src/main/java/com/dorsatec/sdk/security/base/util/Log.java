/*
 * Forwards to android.util.Log; String.valueOf turns a null message into "null" before it is
 * passed on.
 */
package com.dorsatec.sdk.security.base.util;

/**
 * SDK日志，输出到android.util.Log
 */
public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        android.util.Log.e(tag, String.valueOf(msg), t);
    }
}
