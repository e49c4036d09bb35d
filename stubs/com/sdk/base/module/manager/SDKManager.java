// Stand-in for the China Unicom login SDK's set-up: keeps the app key and id it is given.
package com.sdk.base.module.manager;

import android.content.Context;

public class SDKManager {
    private static String appKey;
    private static String appId;

    public static void init(Context context, String appKey, String appId) {
        SDKManager.appKey = appKey;
        SDKManager.appId = appId;
    }
}
