/*
 * Ignores the request data and answers with a success map whose value comes from
 * ResultEnum.SUCCESS; delivery follows the base class's main-thread rules.
 */
package com.talrerix.qz.web.handler;

import android.support.annotation.Nullable;

import com.talrerix.qz.lib.jsbridge.BridgeHost;
import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.talrerix.qz.web.bridge.constant.ResultEnum;
import com.talrerix.qz.web.bridge.req.CallNativeReq;

import java.util.HashMap;
import java.util.Map;

public class SuccessHandler extends BaseNativeHandler<CallNativeReq<Void>> {
    public SuccessHandler(@Nullable BridgeHost host) {
        super(host);
    }

    @Override
    public void handle(CallNativeReq<Void> req, JsCallback callback){

        Map<String, Object> map = new HashMap<>();
        map.put("success", ResultEnum.SUCCESS.getValue());
        replySuccess(map, callback);

    }
}
