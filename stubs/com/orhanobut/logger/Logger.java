// Stand-in for the orhanobut Logger library (not on Maven Central): the calls hand on to
// android.util.Log under the tag given to init.
package com.orhanobut.logger;

import android.util.Log;

public final class Logger {
    private static String tag = "PRETTYLOGGER";

    private Logger() {
    }

    public static void init(String tag) {
        if (tag != null && tag.length() > 0) {
            Logger.tag = tag;
        }
    }

    public static void e(Throwable throwable, String message, Object... args) {
        Log.e(tag, args.length == 0 ? message : String.format(message, args), throwable);
    }
}
