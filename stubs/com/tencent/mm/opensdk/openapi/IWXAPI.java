// Stand-in for the WeChat open SDK's API object. WeChat is another app on the device: the
// stand-in looks for its package on the host, and sendReq hands the request to it by an intent
// (the host records it); without WeChat installed, nothing is sent. WeChat's answer would come
// back to the app's WXEntryActivity.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class IWXAPI {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final Context context;
    private String appId;

    IWXAPI(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    public boolean registerApp(String appId) {
        this.appId = appId;
        return isWXAppInstalled();
    }

    public boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean sendReq(BaseReq req) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("_wxapi_appid", appId);
        intent.putExtra("_wxapi_transaction", req.transaction);
        if (req instanceof SendAuth.Req) {
            intent.putExtra("_wxapi_sendauth_req_scope", ((SendAuth.Req) req).scope);
            intent.putExtra("_wxapi_sendauth_req_state", ((SendAuth.Req) req).state);
        }
        context.startActivity(intent);
        return true;
    }
}
