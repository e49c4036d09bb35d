/*
 * Reads phone identifiers through TelephonyManager and Build, taking the newer API on SDK 26 and
 * up. Every getter catches any exception, such as a missing permission, and returns "" instead,
 * just as it does for a null value.
 */
package com.talrerix.qz.lib.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Phone identifiers; the caller must hold READ_PHONE_STATE. An id the system does not give is "".
 */
@SuppressLint({"HardwareIds", "MissingPermission"})
public final class PhoneUtils {

    private PhoneUtils() {
    }

    private static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) Utils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String getDeviceId() {
        try {
            return orEmpty(getTelephonyManager().getDeviceId());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getImei(int slotIndex) {
        try {
            // SDK 26 and up use getImei; older versions fall back to getDeviceId for the same
            // slot.
            return orEmpty(Build.VERSION.SDK_INT >= 26 ? getTelephonyManager().getImei(slotIndex) : getTelephonyManager().getDeviceId(slotIndex));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMeid(int slotIndex) {
        try {
            // Below SDK 26 no MEID is asked for, so "" is returned.
            return Build.VERSION.SDK_INT >= 26 ? orEmpty(getTelephonyManager().getMeid(slotIndex)) : "";
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSerial() {
        try {
            // SDK 26 and up call Build.getSerial; older versions read the static Build.SERIAL
            // field.
            return orEmpty(Build.VERSION.SDK_INT >= 26 ? Build.getSerial() : Build.SERIAL);
        } catch (Exception e) {
            return "";
        }
    }
}
