/*
 * Shows short toasts with a custom layout through one shared Toast. The Toast is built on first
 * use and reused afterwards, so each new message replaces the text of the current toast.
 */
package com.obbetia.nirvana.base;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obbetia.nirvana.common.DensityUtils;

public class ToastUtils {
    private static Toast toast;
    private static TextView messageView;

    public static void showToast(Context context, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Uses the application context so that the cached static toast does not hold on to an
        // activity.
        Context appCon = context.getApplicationContext();
        if (null == toast) {
            toast = new Toast(appCon);
            View root = LayoutInflater.from(appCon).inflate(R.layout.toast, null);
            messageView = root.findViewById(R.id.content_tv);
            // Places the toast at the bottom centre, raised by 90dp converted to pixels.
            toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dp2px(appCon, 90f));
            toast.setView(root);
        }
        toast.setDuration(Toast.LENGTH_SHORT);
        messageView.setText(message);
        toast.show();
    }

    public static void showToast(Context context, @StringRes int messageRes) {
        showToast(context, context.getResources().getString(messageRes));
    }
}
