/*
 * Thin wrappers over android.util.Log at info and error level; String.valueOf logs a null message
 * as the text "null".
 */
package valbevex.jiea.utils;

import android.util.Log;

public class LogUtils {

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
