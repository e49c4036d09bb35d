/*
 * Passes the request's list of URLs to keep to CookieHelper.syncCookies and then replies with a
 * success map.
 */
package com.talrerix.qz.web.handler;

import android.support.annotation.NonNull;

import com.talrerix.qz.lib.jsbridge.BridgeHost;
import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.talrerix.qz.web.util.CookieHelper;
import com.talrerix.qz.web.bridge.constant.ResultEnum;
import com.talrerix.qz.web.bridge.req.CallNativeReq;
import com.talrerix.qz.web.bridge.req.ClearCookieReqEntity;

import java.util.HashMap;
import java.util.Map;

public class ClearCookieHandler extends BaseNativeHandler<CallNativeReq<ClearCookieReqEntity>> {
    public ClearCookieHandler(@NonNull BridgeHost host) {
        super(host);
    }

    @Override
    public void handle(CallNativeReq<ClearCookieReqEntity> req, JsCallback callback){

        // The request must carry data, since getData() is dereferenced directly; the reply is sent
        // only after syncCookies returns.
        CookieHelper.syncCookies(req.getData().getRemainUrlList());

        Map<String, Object> map = new HashMap<>();
        // The success value comes from ResultEnum rather than a literal.
        map.put("success", ResultEnum.SUCCESS.getValue());
        replySuccess(map, callback);

    }
}
