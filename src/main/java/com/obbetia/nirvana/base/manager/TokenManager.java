package com.obbetia.nirvana.base.manager;

import android.text.TextUtils;

/**
 * Login token and the expired token that may still renew it, each with its expiry time (epoch
 * milliseconds as sent by the server), kept in AppPreferences.
 */
public class TokenManager {
    private static final String KEY_TOKEN = "key_token";
    private static final String KEY_TOKEN_EXPIRED_TIME = "key_token_expired_time";
    private static final String KEY_EXPIRED_TOKEN = "key_expired_token";
    private static final String KEY_EXPIRED_TOKEN_EXPIRED_TIME = "key_expired_token_expired_time";

    public static String getToken() {
        return AppPreferences.getString(KEY_TOKEN, null);
    }

    public static void setToken(String token) {
        AppPreferences.putString(KEY_TOKEN, token);
    }

    public static boolean hasToken() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Throws NumberFormatException when the time is not a number.
     */
    public static void setTokenExpiredTime(String time) {
        AppPreferences.getPreferences().edit().putLong(KEY_TOKEN_EXPIRED_TIME, Long.parseLong(time)).apply();
    }

    public static boolean isTokenExpired() {
        return System.currentTimeMillis() >= AppPreferences.getPreferences().getLong(KEY_TOKEN_EXPIRED_TIME, 0L);
    }

    public static String getExpiredToken() {
        return AppPreferences.getString(KEY_EXPIRED_TOKEN, null);
    }

    public static void setExpiredToken(String token) {
        AppPreferences.putString(KEY_EXPIRED_TOKEN, token);
    }

    public static void setExpiredTokenExpiredTime(String time) {
        AppPreferences.getPreferences().edit().putLong(KEY_EXPIRED_TOKEN_EXPIRED_TIME, Long.parseLong(time)).apply();
    }

    public static boolean isExpiredTokenExpired() {
        return System.currentTimeMillis() >= AppPreferences.getPreferences().getLong(KEY_EXPIRED_TOKEN_EXPIRED_TIME, 0L);
    }

    public static void clearAllTokens() {
        AppPreferences.getPreferences().edit()
                .remove(KEY_TOKEN)
                .remove(KEY_TOKEN_EXPIRED_TIME)
                .remove(KEY_EXPIRED_TOKEN)
                .remove(KEY_EXPIRED_TOKEN_EXPIRED_TIME)
                .apply();
    }
}
