/*
 * A facade: each method forwards to AccessStrategy2, and the key names come from AccessStrategy1,
 * so callers depend on neither directly.
 */
package com.dorsatec.sdk.security.deviceid;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * 设备信息与已存ID的读写入口，存储见 AccessStrategy2 (回退到 AccessStrategy1)
 */
public class InfoCollecter {
    public static final String KEY_UUID = AccessStrategy1.KEY_UUID;
    public static final String KEY_DEVICE_ID = AccessStrategy1.KEY_DEVICE_ID;
    /**
     * Declared here for callers; none of these methods uses it.
     */
    public static final String KEY_TIME_SAVE_DID = "time-save-did";

    public static Map<String, String> getStoredValue(Context context, List<String> keys) {
        return AccessStrategy2.getStoredValue(context, keys);
    }

    public static Map<String, String> getKeyInfo(Context context) {
        return AccessStrategy2.getKeyInfo(context);
    }

    public static void saveStoredValue(Context context, Map<String, String> values) {
        AccessStrategy2.saveStoredValue(context, values);
    }
}
