/*
 * Device and app helpers for pixel sizes, package version info, the debuggable flag, network state
 * and checking a server result wrapper. Several methods only delegate to another one, so behaviour
 * changes belong in getVersionName, isNetworkConnected(Context) and isWifiConnected(Context).
 */
package valbevex.jiea.utils;

import valbevex.jiea.JieaApplication;
import valbevex.jiea.model.BaseWrappedBean;
import com.squareup.okhttp.Response;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.gartario.libs.init.DeviceIdUtils;

public class DevUtils {

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, and
        // adding 0.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        // The height comes from the platform's status_bar_height dimension, and 0 is returned when
        // that resource id is not found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The app's version name, or null when the package can't be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? null : info.versionName;
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getVersion(Context context) {
        return getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getSystemVersion(Context context) {
        // The context argument is not used.
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getDeviceId(Context context) {
        return DeviceIdUtils.getImei(context);
    }

    /**
     * True for a debuggable build.
     */
    public static boolean isDevMode() {
        // Tests the FLAG_DEBUGGABLE bit of the installed application's info, so JieaApplication
        // must already exist.
        return (JieaApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected() {
        return isNetworkConnected(JieaApplication.getInstance());
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Only a connected network of TYPE_WIFI counts, so mobile data gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifi(Context context) {
        return isWifiConnected(context);
    }

    /**
     * True when the server accepted the call; otherwise its message is shown.
     */
    public static boolean showResultInfo(Context context, BaseWrappedBean<?> bean, Response response) {
        // A code of 1 marks success, and the response argument is never read.
        if (bean != null && bean.getCode() == 1) {
            return true;
        }
        // A null bean falls back to a fixed failure text, and an empty server message shows no
        // toast because MToast skips empty text.
        MToast.show(bean != null ? bean.getMsg() : "获取数据失败，请稍后尝试");
        return false;
    }
}
