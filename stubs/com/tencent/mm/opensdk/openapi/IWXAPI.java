// Stand-in for the WeChat open SDK's API object. WeChat is another app on the device: the
// stand-in looks for its package on the host, and sendReq hands the request to it by an intent
// (the host records it); without WeChat installed, nothing is sent. WeChat's answer comes back
// to the app's WXEntryActivity (started by the start or a test with WeChat's extras:
// _wxapi_command_type 1 for a sign-in answer, _wxapi_baseresp_errcode, _wxapi_sendauth_resp_token
// the code, _wxapi_sendauth_resp_state), which hands its intent to handleIntent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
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

    /**
     * Reads WeChat's answer from the intent and hands it to the handler; false when the intent
     * carries none.
     */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || intent.getExtras() == null || !"1".equals(extra(intent, "_wxapi_command_type"))) {
            return false;
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        String errCode = extra(intent, "_wxapi_baseresp_errcode");
        resp.errCode = errCode == null ? BaseResp.ErrCode.ERR_OK : Integer.parseInt(errCode);
        resp.errStr = extra(intent, "_wxapi_baseresp_errstr");
        resp.transaction = extra(intent, "_wxapi_baseresp_transaction");
        resp.code = extra(intent, "_wxapi_sendauth_resp_token");
        resp.state = extra(intent, "_wxapi_sendauth_resp_state");
        handler.onResp(resp);
        return true;
    }

    /** An extra as text, whether WeChat put it as a number or a string. */
    private static String extra(Intent intent, String key) {
        Object value = intent.getExtras().get(key);
        return value == null ? null : String.valueOf(value);
    }
}
