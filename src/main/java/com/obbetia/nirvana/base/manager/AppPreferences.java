package com.obbetia.nirvana.base.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in the "QianZhanFile" preferences. initialize must run first (MyApplication
 * does it in the main process).
 */
public class AppPreferences {
    private static final String PREFS_NAME = "QianZhanFile";
    private static final String KEY_AB_TEST = "key_ab_test";
    private static final String KEY_ACTIVITY_ID = "key_activity_id";
    private static final String KEY_GPS_SWITCH = "key_gps_switch";
    private static final String KEY_LAST_LOGIN_MOBILE = "key_last_login_mobile";
    private static final String KEY_UPGRADE_REMINDER_TIME = "key_last_upgrade_reminder_time";
    private static final String KEY_UPGRADE_REMINDER_VERSION_CODE = "key_last_upgrade_reminder_version_code";
    private static final String KEY_PRIVACY_AGREEMENT = "key_privacy_agreement";
    private static final String KEY_HOME_UI_STYLE = "key_app_home_ui_style";

    private static SharedPreferences preferences;

    public static void initialize(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    static SharedPreferences getPreferences() {
        return preferences;
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static String getAbTest() {
        return getString(KEY_AB_TEST, null);
    }

    public static void setAbTest(String abTest) {
        putString(KEY_AB_TEST, abTest);
    }

    public static String getActivityId() {
        return getString(KEY_ACTIVITY_ID, null);
    }

    public static String getGpsSwitch() {
        return getString(KEY_GPS_SWITCH, null);
    }

    public static void setGpsSwitch(String gpsSwitch) {
        putString(KEY_GPS_SWITCH, gpsSwitch);
    }

    public static String getLastLoginMobile() {
        return getString(KEY_LAST_LOGIN_MOBILE, null);
    }

    public static void setLastLoginMobile(String mobile) {
        putString(KEY_LAST_LOGIN_MOBILE, mobile);
    }

    public static long getLastUpgradeReminderTime() {
        return preferences.getLong(KEY_UPGRADE_REMINDER_TIME, 0L);
    }

    public static void setLastUpgradeReminderTime(long time) {
        preferences.edit().putLong(KEY_UPGRADE_REMINDER_TIME, time).apply();
    }

    public static long getLastUpgradeReminderVersionCode() {
        return preferences.getLong(KEY_UPGRADE_REMINDER_VERSION_CODE, 0L);
    }

    public static void setLastUpgradeReminderVersionCode(long versionCode) {
        preferences.edit().putLong(KEY_UPGRADE_REMINDER_VERSION_CODE, versionCode).apply();
    }

    /**
     * EnableEnum status of the privacy agreement; 0 (not agreed) until the user agrees.
     */
    public static int getPrivacyAgreement() {
        return preferences.getInt(KEY_PRIVACY_AGREEMENT, 0);
    }

    public static void setPrivacyAgreement(int status) {
        preferences.edit().putInt(KEY_PRIVACY_AGREEMENT, status).apply();
    }

    public static void setAppHomeUiStyle(String style) {
        putString(KEY_HOME_UI_STYLE, style);
    }
}
