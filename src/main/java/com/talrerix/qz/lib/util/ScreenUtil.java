package com.talrerix.qz.lib.util;

/**
 * Screen size of the device.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getScreenHeight() {
        return Utils.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
