/*
 * Answers Android version and permission questions. hasPermission chooses its check by the app's
 * target SDK, the device SDK and whether the permission is one of the three in permissions; the
 * version helpers compare Build.VERSION.SDK_INT with a fixed or given level.
 */
package cn.lorreren.android.prefs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.lorreren.android.device2.CommonUtil;

/**
 * 权限工具类
 *
 */
public final class PermissionUtil{
    /**
     * 需要的android权限
     */
    private static final String[] permissions = {
            //获取手机信号和设备ID
            "android.permission.READ_PHONE_STATE",
            //获取gps定位
            "android.permission.ACCESS_COARSE_LOCATION",
            //获取外置存储器写入
            "android.permission.WRITE_EXTERNAL_STORAGE",
    };

    /***
     * android版本是否为API 8及以下
     * @return true,是，false，不是
     */
    public static boolean isAndroidVersionAtMost8(){
        // Includes API 8 itself: SDK_INT 8 returns true, 9 false.
        return Build.VERSION.SDK_INT <= 8;
    }

    /***
     * android版本是否大于等于sdkVersion
     * @return true,是，false，不是
     */
    public static boolean isSdkAtLeast(int sdkVersion){
        return Build.VERSION.SDK_INT >= sdkVersion;
    }

    /***
     * 判断是否拥有权限
     * @param context 上下文
     * @param permission 需要判断的权限
     */
    public static boolean hasPermission(Context context, String permission){
        //判断是否为android6.0系统版本，如果是，需要动态添加权限
        if (context.getApplicationInfo().targetSdkVersion >= 23 && isSdkAtLeast(23)  && CommonUtil.containsAny(permission, permissions)) {
            // checkSelfPermission exists only from API 23, so the device check above keeps older
            // devices off this branch; it also needs target SDK 23 or higher and a match from
            // CommonUtil.containsAny against permissions.
            int checkPermission = context.checkSelfPermission(permission);
            return  checkPermission == PackageManager.PERMISSION_GRANTED;
        }else {
            // Every other case, including permissions outside the array, uses
            // checkCallingOrSelfPermission, which checks the calling process or this app.
            int checkPermission = context.checkCallingOrSelfPermission(permission);
            return  checkPermission == PackageManager.PERMISSION_GRANTED;
        }
    }
}
