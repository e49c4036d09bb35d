/*
 * Reads dual-SIM details by reflection on MSimTelephonyManager through the "phone_msim" system
 * service and returns them as strings keyed by method name. When the class is absent the map is
 * empty. Otherwise it always holds phoneCount, read through telephonyMethods[0] and left at 1 if
 * that call fails. Only with two or more slots is each remaining method invoked once per slot
 * index. Per-slot results are comma-joined, with "-" standing for a blank, denied or failed value.
 */
package cn.lorreren.android.device2;

import android.content.Context;

import cn.lorreren.android.config.SdkConfig;
import cn.lorreren.android.prefs.Logger;
import cn.lorreren.android.prefs.PermissionUtil;

import java.util.HashMap;
import java.util.Map;

public final class MsimGetter {
    /**
     * Index 0 must stay the slot-count method, and getSimInfo ties indices 1 to 5 to
     * READ_PHONE_STATE and index 10 to the location checks, so reordering changes which permission
     * guards which call.
     */
    public static final String[] telephonyMethods;

    static {
        telephonyMethods = new String[]{"getPhoneCount", "getSubscriberId", "getLine1Number", "getDeviceId", "getVoiceMailNumber", "getSimSerialNumber", "getNetworkCountryIso", "getNetworkOperatorName", "getNetworkOperator", "getSimOperatorName", "getCellLocation"};
    }

    public static Map getSimInfo(final Context context) {
        Map simInfo = new HashMap();
        System.currentTimeMillis();
        Object telephonyService;
        Class managerClass;
        int phoneCount;
        try {
            telephonyService = context.getSystemService("phone_msim");
            managerClass = Class.forName("android.telephony.MSimTelephonyManager");
            // Starting at 1 means a failed count query leaves the single-slot path, which returns
            // only phoneCount.
            phoneCount = 1;
        }
        catch(ClassNotFoundException e) {
            Logger.logDebug("MsimGetter", "不存在MsimTelephonyManager类");
            return simInfo;
        }

        try {
            // The no-argument count method is looked up with getDeclaredMethod, so it must be
            // declared on that class itself; a null service or missing method falls into the
            // catch.
            phoneCount = ((Integer)managerClass.getDeclaredMethod(MsimGetter.telephonyMethods[0]).invoke(telephonyService)).intValue();
            Logger.logDebug("MsimGetter", "SimCount:" + phoneCount);
        }
        catch(Exception e) {
            Logger.logDebug("MsimGetter", "" + MsimGetter.telephonyMethods[0] + "");
        }

        simInfo.put("phoneCount", String.valueOf(phoneCount));
        if(phoneCount <= 1) {
            return simInfo;
        }

        // each remaining method is queried once per SIM slot and the results are comma-joined
        int methodIndex = 1;
        while(methodIndex < MsimGetter.telephonyMethods.length) {
            String values = "";
            int slot = 0;
            while(slot < phoneCount) {
                String value = "";
                try {
                    boolean allowed;
                    if(methodIndex == 1 || methodIndex == 2 || methodIndex == 3 || methodIndex == 4 || methodIndex == 5) {
                        allowed = PermissionUtil.hasPermission(context, "android.permission.READ_PHONE_STATE");
                    }
                    else if(methodIndex == 10) {
                        // Index 10 is called only when SdkConfig.locationFlag is 0 and at least
                        // one location permission is held.
                        allowed = SdkConfig.locationFlag == 0 && (PermissionUtil.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION") || PermissionUtil.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION"));
                    }
                    else {
                        allowed = true;
                    }

                    if(allowed) {
                        // Each remaining method is looked up with a single int parameter and given
                        // the slot index; a missing overload throws, is logged, and leaves value
                        // empty.
                        Object result = managerClass.getDeclaredMethod(MsimGetter.telephonyMethods[methodIndex], Integer.TYPE).invoke(telephonyService, Integer.valueOf(slot));
                        if(result != null) {
                            value = result.toString();
                        }
                    }
                }
                catch(Exception e) {
                    Logger.logDebug("MsimGetter", "" + MsimGetter.telephonyMethods[methodIndex] + "");
                }

                // Blank values become "-" so every slot keeps its position, e.g. two slots
                // returning "x" and null give "x,-".
                values = values.length() <= 0 ? values + (StringUtil.isBlank(value) ? "-" : value) : values + "," + (StringUtil.isBlank(value) ? "-" : value);
                ++slot;
            }

            simInfo.put(MsimGetter.telephonyMethods[methodIndex], values);
            System.currentTimeMillis();
            ++methodIndex;
        }

        return simInfo;
    }
}
