/*
 * Starts the one-key login library at most once per app state, and only for users with no stored
 * token.
 */
package com.talrerix.qz.app.service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.obbetia.nirvana.base.MyApplication;
import com.obbetia.nirvana.base.manager.TokenManager;
import com.obbetia.nirvana.common.DensityUtils;

public class OneKeyLoginInitializer {
    public static void initOneKeyLogin(Context context) {
        if (TokenManager.hasToken()
                || MyApplication.getInstance().getAppState().isOneKeyLoginInitialized()) {
            return;
        }
        // Below API 23 or without READ_PHONE_STATE nothing happens and the flag stays false, so a
        // later call can try again.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            Log.e("pb", "OneKeyLoginManager init");
            // The flag is set before the library call, so later calls return early even if this
            // initialisation fails.
            MyApplication.getInstance().getAppState().setOneKeyLoginInitialized(true);

            String appId = DensityUtils.getMetaData(context, "com.talrerix.app.shanyan.appid");
            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().a(context.getApplicationContext(), appId, new OneKeyLoginInitListener());
        }
    }
}
