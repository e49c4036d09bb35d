/*
 * Replies with an error whose code is the integer the JavaScript side sent and whose message is
 * "failed".
 */
package com.talrerix.qz.web.handler;

import android.support.annotation.NonNull;

import com.talrerix.qz.lib.jsbridge.BridgeHost;
import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.talrerix.qz.web.bridge.req.CallNativeReq;

public class ErrorCodeHandler extends BaseNativeHandler<CallNativeReq<Integer>> {
    public ErrorCodeHandler(@NonNull BridgeHost host) {
        super(host);
    }

    @Override
    public void handle(CallNativeReq<Integer> req, JsCallback callback){

        Integer errorCode = req.getData();
        // The Integer is unboxed to int here, so the request data must be non-null.
        replyError(errorCode, callback);

    }
}
