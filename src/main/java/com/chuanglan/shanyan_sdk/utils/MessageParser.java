/*
 * Extracts message text from operator SDK responses; only parseMessage guards against bad input.
 */
package com.chuanglan.shanyan_sdk.utils;

import org.json.JSONObject;

/**
 * 从运营商SDK的返回中取出说明文字：电信为字符串JSON中的 "msg"，移动为 "resultCode"/"resultDesc"
 */
public class MessageParser {

    public static String parseMessage(String result) {
        try {
            // Null or invalid JSON gives "", and so does valid JSON without a "msg" key.
            return new JSONObject(result).optString("msg");
        } catch (Exception e) {
            return "";
        }
    }

    public static String getResultMessage(String result) {
        return parseMessage(result);
    }

    public static String getErrorMessage(JSONObject json) {
        return json.optString("resultDesc");
    }

    public static String getErrorDetail(JSONObject json) {
        // For example, resultCode "E1" and resultDesc "fail" give "E1_fail"; with both missing the
        // result is "_".
        return json.optString("resultCode") + "_" + json.optString("resultDesc");
    }
}
