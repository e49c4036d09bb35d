package com.obbetia.nirvana.push;

import android.os.Build;

/**
 * Tells which phone maker's ROM the app runs on.
 */
class RomUtils {

    static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER) || "xiaomi".equalsIgnoreCase(Build.BRAND);
    }
}
