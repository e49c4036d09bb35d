/*
 * Toasts go through the application instance, so code without a screen's context can show them.
 * The showToast methods are aliases.
 */
package valbevex.jiea.utils;

import valbevex.jiea.JieaApplication;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the application context; an empty text shows nothing.
 */
public class MToast {

    public static void show(String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(JieaApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(int resId) {
        // A missing resource id makes getString throw before the empty-text check is reached.
        show(JieaApplication.getInstance().getString(resId));
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }
}
