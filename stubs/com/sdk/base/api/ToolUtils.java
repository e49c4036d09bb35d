// Stand-in for the China Unicom login SDK's tools: clearCache drops the answer the SDK keeps.
package com.sdk.base.api;

import android.content.Context;

import com.sdk.mobile.manager.oauth.cucc.OauthManager;

public class ToolUtils {
    public static void clearCache(Context context) {
        OauthManager.setNextAnswer(null);
    }
}
