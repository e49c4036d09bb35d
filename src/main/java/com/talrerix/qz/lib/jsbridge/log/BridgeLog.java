/*
 * Writes bridge debug messages to logcat at debug level under one fixed tag.
 */
package com.talrerix.qz.lib.jsbridge.log;

import android.util.Log;

public class BridgeLog {
    private static final String TAG = "JsBridge";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
