/*
 * Runs a host-supplied Action2 when JavaScript calls this handler and then replies with a success
 * map; the request carries no data.
 */
package com.talrerix.qz.web.handler;

import android.support.annotation.NonNull;

import com.talrerix.qz.lib.jsbridge.BridgeHost;
import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.talrerix.qz.web.bridge.req.CallNativeReq;

import java.util.HashMap;
import java.util.Map;

public class CallbackActionHandler extends BaseNativeHandler<CallNativeReq<Void>> {
    private Action2 action;

    public CallbackActionHandler(@NonNull BridgeHost host, Action2 action) {
        super(host);
        this.action = action;

    }

    @Override
    public void handle(CallNativeReq<Void> req, JsCallback callback){
        // The action runs synchronously first; if it throws, no reply is sent.
        this.action.run();

        Map<String, Integer> map = new HashMap<>();
        // Reply body is {"success": 1}, where 1 means success.
        map.put("success", 1);//1 表示成功

        replySuccess(map, callback);
    }

    public interface Action2 {
        void run();
    }
}
