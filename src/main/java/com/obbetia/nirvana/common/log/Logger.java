package com.obbetia.nirvana.common.log;

import android.util.Log;

/**
 * Logcat output under one tag; the parts of a message are joined with spaces, a Throwable is
 * logged with its stack trace.
 */
public class Logger {
    private static final String TAG = "nirvana";

    private static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(part instanceof Throwable ? Log.getStackTraceString((Throwable) part) : String.valueOf(part));
            }
        }
        return builder.toString();
    }

    public static void log(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void debug(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void d(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void logDebug(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void info(Object... parts) {
        Log.i(TAG, join(parts));
    }

    public static void logInfo(Object... parts) {
        Log.i(TAG, join(parts));
    }

    public static void error(Object... parts) {
        Log.e(TAG, join(parts));
    }

    public static void e(Object... parts) {
        Log.e(TAG, join(parts));
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, join(throwable));
    }

    public static void logKeyValue(String key, Object value) {
        Log.d(TAG, key + " = " + value);
    }
}
