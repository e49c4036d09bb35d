package com.talrerix.qz.lib.util;

import com.obbetia.nirvana.common.StatusBarUtils;

/**
 * Status bar height for the application context.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    public static int getStatusBarHeight() {
        return StatusBarUtils.getStatusBarHeight(Utils.getContext());
    }
}
