/*
 * Produces a persistent device identifier with a label for its kind, and reads the SIM line
 * number. The first lookup loads a pair saved in the QianZhanFile preferences; otherwise it tries
 * the telephony device ID, then the secure ANDROID_ID setting, then a random UUID, and saves
 * whichever wins. Both values are cached in static fields behind synchronized getters, so the
 * lookup runs at most once per process.
 */
package com.obbetia.nirvana.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {
    private static String deviceId;
    private static String deviceIdType;

    /**
     * Both getters synchronize on the class, so only one thread runs initDeviceId and the others
     * see its result.
     */
    public synchronized static String getDeviceId2(Context context) {
        if (deviceId == null) {
            initDeviceId(context);
        }
        return deviceId;
    }

    public synchronized static String getDeviceIdType(Context context) {
        if (deviceIdType == null) {
            initDeviceId(context);
        }
        return deviceIdType;
    }

    @SuppressLint("HardwareIds")
    public static String getPhoneNumber(Context context) {
        // Returns null only on API 23+ when all three permissions are denied; holding any one of
        // them lets the TelephonyManager call run.
        if (Build.VERSION.SDK_INT >= 23
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tMgr.getLine1Number();
    }

    private static void initDeviceId(Context context) {
        boolean rightImei = false, rightAndroidId = false;
        String deviceIdSha1 = null, androidIdSha1 = null, uuidSha1 = null;
        String savedDeviceId, savedDeviceIdType;
        SharedPreferences sharedPreferences = context.getSharedPreferences("QianZhanFile", 0);
        savedDeviceId = sharedPreferences.getString("key_device_id", null);
        savedDeviceIdType = sharedPreferences.getString("key_device_id_type", null);
        // A stored pair short-circuits everything, keeping the identifier stable across launches
        // even if permissions or settings change.
        if (!TextUtils.isEmpty(savedDeviceId) && !TextUtils.isEmpty(savedDeviceIdType)) {
            deviceId = savedDeviceId;
            deviceIdType = savedDeviceIdType;
            return;
        }
        // Without READ_PHONE_STATE on API 23+ the telephony attempt is skipped and the ANDROID_ID
        // path decides.
        if (Build.VERSION.SDK_INT >= 23
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
        } else {
            try {
                TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceIdSha1 = tManager.getDeviceId();
                rightImei = isValidImei(deviceIdSha1);
                if (rightImei) {
                    deviceId = deviceIdSha1;
                    deviceIdType = "imei";
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (!rightImei) {
            try {
                androidIdSha1 = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                // isValidAndroidId accepts null, so a null setting leaves deviceId null and the
                // emptiness check below falls back to a UUID.
                rightAndroidId = isValidAndroidId(androidIdSha1);
                if (rightAndroidId) {
                    deviceId = androidIdSha1;
                    deviceIdType = "androidId";
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            uuidSha1 = UUID.randomUUID().toString();
            deviceId = uuidSha1;
            deviceIdType = "uuid";
        } else if (!rightImei && !rightAndroidId) {
            if (deviceId.contains("-"))
                deviceIdType = "uuid";
            else deviceIdType = "androidId";
        }
        sharedPreferences.edit().putString("key_device_id", deviceId).apply();
        sharedPreferences.edit().putString("key_device_id_type", deviceIdType).apply();
    }

    public static boolean isValidAndroidId(String androidId) {
        // Rejects only this one fixed value; null and every other string pass.
        return !"9774d56d682e549c".equals(androidId);
    }

    private static boolean isValidImei(String imei) {
        // isAllChar returns true for an empty string, so an empty value is rejected too, as is
        // 000000000000000.
        return imei != null && !isAllChar(imei, '0') && !isAllChar(imei, '*');
    }

    private static boolean isAllChar(String str, char c) {
        for (char c1 : str.toCharArray()) {
            if (c != c1) {
                return false;
            }
        }
        return true;
    }
}
