/*
 * Maps the SIM's MCC+MNC string to an operator name, then to a numeric code; each failure falls to
 * the unknown value.
 */
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 由SIM卡的MCC+MNC判断运营商
 */
public class DeviceUtils {

    /**
     * "CMCC"、"CUCC"、"CTCC"，无法判断时为 "Unknown_Operator"
     */
    public static String getOperatorType(Context context) {
        String simOperator = "";
        try {
            // A missing service or a security error is caught here, and simOperator keeps "",
            // which the switch treats as unknown.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            simOperator = telephonyManager.getSimOperator();
        } catch (Exception e) {
            LogUtils.error("ExceptionShanYanTask", "getOperatorType--Exception_e=" + e.toString());
        }
        // getSimOperator can return null, and a string switch on null would throw, so null is
        // handled first.
        if (simOperator == null) {
            return "Unknown_Operator";
        }
        switch (simOperator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "CMCC";
            case "46001":
            case "46006":
            case "46009":
                return "CUCC";
            case "46003":
            case "46005":
            case "46011":
                return "CTCC";
            default:
                return "Unknown_Operator";
        }
    }

    /**
     * 运营商编号：移动 "1"，联通 "2"，电信 "3"，未知 "0"
     */
    public static String getOperatorCode(Context context) {
        // For example, "46001" maps to CUCC, which maps to "2".
        switch (getOperatorType(context)) {
            case "CMCC":
                return "1";
            case "CUCC":
                return "2";
            case "CTCC":
                return "3";
            default:
                return "0";
        }
    }
}
