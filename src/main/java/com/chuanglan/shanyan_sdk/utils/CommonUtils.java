/*
 * Provides empty checks and the JSON result message passed to the app.
 */
package com.chuanglan.shanyan_sdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    public static boolean isEmpty(String s) {
        // Does not trim, so " " counts as not empty, unlike CommonUtil.isBlank.
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * 回调给应用的结果消息：{"code":..,"message":..,"innerDesc":..}
     */
    public static String buildMessage(int code, String message, String innerDesc) {
        // Key order is not guaranteed, and a null message or innerDesc removes that key from the
        // output.
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("message", message);
            json.put("innerDesc", innerDesc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
