/*
 * Rescales display metrics so that layouts designed for a 375-unit-wide screen fill the device
 * width. init records the system's original density and scaledDensity once, along with the bar
 * heights, and registers FontScaleListener. setCustomDensity then overwrites density,
 * scaledDensity and densityDpi in an activity's Resources and writes the new dpi into Bitmap's
 * default density through reflection.
 */
package com.obbetia.nirvana.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;

public class ScreenUtils {
    // 原始 density 与适配后 density 之比
    private static float densityScale = 1;
    // 状态栏高度
    private static int statusBarHeight;
    private static int navigationBarHeight;
    private static float density;
    /**
     * Package-private so FontScaleListener can refresh it; together with density it yields the
     * user's font scale ratio.
     */
    static float scaledDensity;

    public static void init(@NonNull Application application) {
        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        statusBarHeight = getStatusBarHeight(application);
        navigationBarHeight = getNavigationBarHeight(application.getResources());
        // Guarded so the original metrics are captured only once; a repeat call after rescaling
        // would otherwise store scaled values and register a second listener.
        if (density == 0) {
            density = dm.density;
            scaledDensity = dm.scaledDensity;
            application.registerComponentCallbacks(new FontScaleListener(application));
        }
    }

    public static void setCustomDensity(Activity activity) {
        final Resources resources = activity.getResources();
        //根据自己项目 UI 图的宽度进行适配
        final float density = 375f;
        float cutResultWidth = resources.getDisplayMetrics().widthPixels;
        ScreenUtils.applyScale(resources, cutResultWidth, density);
    }
    private static void applyScale(@NonNull Resources resources, float cutResultWidth, float uiWidth) {
        // Example: 1080 px / 375 gives density 2.88 and densityDpi (int)(160 × 2.88) = 460; with
        // original density 3 and scaledDensity 3.45, scaledDensity becomes 3.45 / 3 × 2.88 =
        // 3.312, preserving the font scale.
        float uiDensity = cutResultWidth / uiWidth;
        // 调整dpi
        float cDsensity = scaledDensity == 0 || density == 0 ? resources.getDisplayMetrics().scaledDensity * uiDensity / resources.getDisplayMetrics().density : scaledDensity / density * uiDensity;
        int cDensityDpi = (int) (160 * uiDensity);

        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        displayMetrics.density = uiDensity;
        displayMetrics.scaledDensity = cDsensity;
        displayMetrics.densityDpi = cDensityDpi;
        densityScale = density / uiDensity;

        setBitmapDefaultDensity(displayMetrics.densityDpi);
    }
    private static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }
    private static int getNavigationBarHeight(Resources resources) {
        int result = 0;
        //获取NavigationBar的高度
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId != 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }
    private static void setBitmapDefaultDensity(int densityDpi) {
        try {
            // Reflection failures are swallowed, leaving Bitmap's default density unchanged.
            Class<?> clazz = Class.forName("android.graphics.Bitmap");
            Field sDefaultDensity = clazz.getDeclaredField("sDefaultDensity");
            sDefaultDensity.setAccessible(true);
            sDefaultDensity.set(null, densityDpi);
            sDefaultDensity.setAccessible(false);
        } catch (ClassNotFoundException | NoSuchFieldException e) {
            // 不用处理反射获取不到的问题
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception ignored) {
        }
    }
}
