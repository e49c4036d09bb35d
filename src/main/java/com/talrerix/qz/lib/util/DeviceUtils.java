/*
 * Reads device facts straight from Android: the secure Android id, the supported ABIs, a network
 * MAC address and fields of Build. Each method is a standalone static call with no shared state,
 * but the id lookup goes through Utils.getContext, so Utils.init must have run first.
 */
package com.talrerix.qz.lib.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Facts about the device: ids, ABIs, MAC address, maker, model and system version.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String id = Settings.Secure.getString(Utils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null id from Settings becomes "" so callers never get null.
        return id == null ? "" : id;
    }

    public static String[] getAbis() {
        return Build.SUPPORTED_ABIS;
    }

    /**
     * The MAC address of wlan0 (or else eth0), "" when none can be read.
     */
    public static String getMacAddress() {
        try {
            // Only interfaces named wlan0 or eth0, matched without regard to case, are considered;
            // the first one in enumeration order that has a non-empty hardware address wins.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(ni.getName()) && !"eth0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : mac) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    // Each byte becomes two lowercase hex digits, and the pairs are joined by
                    // colons, so bytes 0x0A and 0xFF give "0a:ff".
                    builder.append(String.format("%02x", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            // Any failure while listing the interfaces, including a null enumeration reaching
            // Collections.list, is printed and falls through to the empty result.
            e.printStackTrace();
        }
        return "";
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        // A null model becomes "", otherwise surrounding whitespace is trimmed.
        return Build.MODEL == null ? "" : Build.MODEL.trim();
    }

    public static int getSdkVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    public static String getSdkVersionName() {
        return Build.VERSION.RELEASE;
    }
}
