package com.obbetia.nirvana.base.manager;

import com.obbetia.nirvana.base.constant.CommonOptionEnum;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The logged-in user's profile (sensitive fields arrive already encrypted), the shop token and the
 * user's set of red-point ids, kept in AppPreferences.
 */
public class UserInfoStore {
    private static final String KEY_USER_ID = "key_user_id";
    private static final String KEY_MOBILE = "key_user_mobile";
    private static final String KEY_MOBILE_MASK = "key_user_mobile_mask";
    private static final String KEY_ID_NO = "key_user_id_no";
    private static final String KEY_ID_NO_MASK = "key_user_id_no_mask";
    private static final String KEY_REAL_NAME = "key_user_real_name";
    private static final String KEY_REAL_NAME_MASK = "key_user_real_name_mask";
    private static final String KEY_EMAIL = "key_user_email";
    private static final String KEY_ID_VERIFY = "key_user_id_verify";
    private static final String KEY_SHOP_TOKEN = "key_shop_token";
    private static final String KEY_USER_SET = "key_user_set";

    private static final String[] PROFILE_KEYS = {KEY_USER_ID, KEY_MOBILE, KEY_MOBILE_MASK, KEY_ID_NO,
            KEY_ID_NO_MASK, KEY_REAL_NAME, KEY_REAL_NAME_MASK, KEY_EMAIL, KEY_ID_VERIFY, KEY_SHOP_TOKEN,
            KEY_USER_SET};

    /**
     * Drops the whole profile, the shop token and the red-point set.
     */
    public static void logout() {
        android.content.SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        for (String key : PROFILE_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    public static String getUserId() {
        return AppPreferences.getString(KEY_USER_ID, null);
    }

    public static void setUserId(String userId) {
        AppPreferences.putString(KEY_USER_ID, userId);
    }

    public static void setMobile(String mobile) {
        AppPreferences.putString(KEY_MOBILE, mobile);
    }

    public static void setMobileMask(String mobileMask) {
        AppPreferences.putString(KEY_MOBILE_MASK, mobileMask);
    }

    public static void setIdNo(String idNo) {
        AppPreferences.putString(KEY_ID_NO, idNo);
    }

    public static void setIdNoMask(String idNoMask) {
        AppPreferences.putString(KEY_ID_NO_MASK, idNoMask);
    }

    public static void setRealName(String realName) {
        AppPreferences.putString(KEY_REAL_NAME, realName);
    }

    public static void setRealNameMask(String realNameMask) {
        AppPreferences.putString(KEY_REAL_NAME_MASK, realNameMask);
    }

    public static void setEmail(String email) {
        AppPreferences.putString(KEY_EMAIL, email);
    }

    public static void setIdVerify(String idVerify) {
        AppPreferences.putString(KEY_ID_VERIFY, idVerify);
    }

    public static boolean isRealNameVerified() {
        return CommonOptionEnum.YES.getValue().equals(AppPreferences.getString(KEY_ID_VERIFY, null));
    }

    public static String getShopToken() {
        return AppPreferences.getString(KEY_SHOP_TOKEN, null);
    }

    public static void setShopToken(String shopToken) {
        AppPreferences.putString(KEY_SHOP_TOKEN, shopToken);
    }

    public static boolean isInUserSet(String id) {
        return AppPreferences.getPreferences().getStringSet(KEY_USER_SET, new HashSet<String>()).contains(id);
    }

    public static void addToUserSet(Collection<String> ids) {
        Set<String> set = new HashSet<>(AppPreferences.getPreferences().getStringSet(KEY_USER_SET, new HashSet<String>()));
        set.addAll(ids);
        AppPreferences.getPreferences().edit().putStringSet(KEY_USER_SET, set).apply();
    }

    public static void clearUserSets() {
        AppPreferences.getPreferences().edit().remove(KEY_USER_SET).apply();
    }
}
