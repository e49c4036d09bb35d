/*
 * Adjusts status-bar appearance across Android versions. setStatusBarColor chooses a strategy by
 * API level: nothing up to 19, reflective calls through setMiuiLightMode and setMeizuLightMode
 * from 20 to 22, remembering which succeeded, and from 23 the platform light-status-bar flag plus
 * a background color. The reflective helpers report success as a boolean and swallow every
 * exception, so unsupported devices simply get false. setLightMode and setChildFitsSystemWindows
 * control whether content is laid out under the status bar.
 */
package com.obbetia.nirvana.common;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * @Description 状态栏工具类
 */
public class StatusBarUtils {

    private static final int fakeStatusBarViewId = R.id.statusbarutil_fake_status_bar_view;

    /**
     * Null until the first API 20–22 call; 1 means setMiuiLightMode succeeded, 2
     * setMeizuLightMode, 3 neither. A value of 3 does not stop later calls from trying both
     * helpers again.
     */
    private static Integer lightModeType;

    /**
     * 设置状态栏颜色
     *
     * @param window 当前窗体
     * @param color  颜色
     */
    public static void setStatusBarColor(Window window, @ColorInt int color) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The translucent flag must be cleared and system bar backgrounds enabled, or
            // setStatusBarColor has no visible effect.
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int oldUI = window.getDecorView().getSystemUiVisibility();
            // ORs in the light-status-bar flag, keeping the other visibility flags, so icons turn
            // dark whatever color is passed.
            int newUI = oldUI | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(newUI);
            window.setStatusBarColor(color);
        } else {
            // In this API range the color argument is not applied; only dark icons are requested.
            if (lightModeType != null && lightModeType.equals(1)) {
                setMiuiLightMode(window, true);
            } else if (lightModeType != null && lightModeType.equals(2)) {
                setMeizuLightMode(window, true);
            } else if (setMiuiLightMode(window, true)) {
                lightModeType = 1;
            } else if (setMeizuLightMode(window, true)) {
                lightModeType = 2;
            } else {
                lightModeType = 3;
            }
        }
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // Any failure, including a missing resource identifier, returns 1 instead of a
            // measured height.
            result = context.getResources().getDimensionPixelSize(resourceId);
            return result;
        } catch (Exception e) {
            return 1;
        }
    }


    /**
     * 设置系统 UI 可见性标志，5.0以下改为设置内容子视图的 fitsSystemWindows
     *
     * @param activity 需要设置的activity
     * @param darkmode true 时清除系统 UI 标志，false 时布局延伸到状态栏下方
     */
    public static void setLightMode(Activity activity, boolean darkmode) {
        // Below API 21 the flag drives fitsSystemWindows on the content children instead of
        // visibility flags.
        if (Build.VERSION.SDK_INT < 21) {
            setChildFitsSystemWindows(activity, darkmode);
            return;
        }
        if (darkmode) {
            if (Build.VERSION.SDK_INT >= 19) {
                // setSystemUiVisibility replaces all flags, unlike the OR in setStatusBarColor, so
                // this also clears any light-status-bar flag.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 19) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    /**
     * 设置小米 Light Mode
     *
     * @param window 当前窗体
     * @param light  true 时状态栏亮色，false时状态栏暗色
     * @return 是否成功
     */

    public static boolean setMiuiLightMode(Window window, boolean light) {
        boolean success = false;
        if (window != null) {
            //获取Window 的 class 类对象
            Class mClass = window.getClass();
            //通过class 类对象 获取属性  等同于 查找Window 类当中的 setExtraFlags
            try {
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field dark_mode = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = dark_mode.getInt(layoutParams);
                //通过反射修改 MIUI 的状态栏文字颜色
                Method setFlags = mClass.getMethod("setExtraFlags", int.class, int.class);
                // setExtraFlags takes a value and a mask: passing the flag as both sets it,
                // passing 0 as the value clears it.
                if (light) {
                    //设置状态栏字体颜色
                    setFlags.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    //设置状态栏字体为 白色
                    setFlags.invoke(window, 0, darkModeFlag);
                }
                success = true;
            } catch (Exception e) {

            }
        }
        return success;
    }

    /**
     * 设置遮光板 fitsSystemWindows
     *
     * @param activity 指定Activity
     * @param fit      是否适配
     */
    public static void setChildFitsSystemWindows(Activity activity, boolean fit) {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        for (int i = 0, count = contentView.getChildCount(); i < count; i++) {
            View childView = contentView.getChildAt(i);
            if (childView instanceof ViewGroup) {
                // Only ViewGroup children change; clipToPadding follows fit, so when fit is false
                // children may draw into the padding area.
                childView.setFitsSystemWindows(fit);
                ((ViewGroup) childView).setClipToPadding(fit);
            }
        }
    }

    /**
     * 设置魅族Window的Light Mode
     *
     * @param window 需要设置的窗口
     * @param dark   改变状态栏的时候是暗色
     * @return 是否成功
     */
    public static boolean setMeizuLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                // The bit comes from a static field and meizuFlags is an instance field of these
                // LayoutParams; dark sets the bit, otherwise it is cleared.
                int value = meizuFlags.getInt(lp);

                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Writing the field alone does not reach the window; setAttributes applies the
                // modified params.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }

        }
        return result;
    }

}
