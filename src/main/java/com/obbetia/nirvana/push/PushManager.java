/*
 * Chooses and starts a push back end and holds the app's push callback for the broadcast
 * receivers. The back end is decided once per process from the device ROM and cached: on Xiaomi
 * ROMs MiPush starts in the main process and JPush in any other process, and elsewhere JPush is
 * used everywhere. init stores the callback first so JPush can report an already known
 * registration id at once. The receivers later read that callback through getCallback.
 */
package com.obbetia.nirvana.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.obbetia.nirvana.push.constant.PushServiceEnum;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class PushManager {

    /**
     * Set lazily by getPushService and never reset, so the choice stays fixed for the process.
     */
    private static PushServiceEnum serviceType;
    private static PushCallback callback;

    public static void init(Context context, PushCallback callback) {
        PushManager.callback = callback;
        Context applicationContext = context.getApplicationContext();
        if (getPushService() == PushServiceEnum.XIAOMI) {
            if (isMainProcess(context)) {
                initMiPush(applicationContext);
            } else {
                initJPush(applicationContext);
            }
        } else {
            initJPush(applicationContext);
        }
    }

    public static PushCallback getCallback() {
        return callback;
    }

    private static boolean isMainProcess(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            // The main process is the entry with this pid whose name equals the package name.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private static void initMiPush(Context context) {
        Log.e("pb", "初始化MIPUSH");
        String appId = getMetaData(context, "com.talrerix.app.mipush.appid");
        String appKey = getMetaData(context, "com.talrerix.app.mipush.appkey");
        // Strips the text mipush from each value, e.g. mipush123 becomes 123.
        MiPushClient.registerPush(context,
                appId.replace("mipush", ""),
                appKey.replace("mipush", ""));
    }

    private static String getMetaData(Context context, String mateDataKey) {
        PackageManager packageManager = context.getPackageManager();
        String packName = context.getPackageName();
        // Stays empty when the package lookup fails; a missing key yields the text null from
        // String.valueOf.
        String result = "";
        try {
            ApplicationInfo info =
                    packageManager.getApplicationInfo(packName, PackageManager.GET_META_DATA);
            result = String.valueOf(info.metaData.get(mateDataKey));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void setAlias(Context context, String alias) {
        if (getPushService() == PushServiceEnum.XIAOMI) {
            MiPushClient.setAlias(context, alias, null);
        } else {
            // JPush alias calls use sequence 0, which JPushResultReceiver accepts as below its
            // limit of 5.
            JPushInterface.setAlias(context,0,alias);
        }
    }

    private static void initJPush(Context context) {
        Log.e("pb", "初始化JPUSH");
        JPushInterface.init(context.getApplicationContext());
        // Reports an already cached registration id at once; otherwise only
        // JPushResultReceiver.onRegister passes an id on.
        if (callback != null) {
            String id = JPushInterface.getRegistrationID(context);
            if (!TextUtils.isEmpty(id)) {
                callback.onRegister(id, 0);
            }
        }
    }

    public static PushServiceEnum getPushService() {
        if (serviceType != null) {
            return serviceType;
        }
        if (RomUtils.isXiaomi()) {
            serviceType = PushServiceEnum.XIAOMI;
        } else {
            serviceType = PushServiceEnum.JPUSH;
        }
        return serviceType;
    }

}
