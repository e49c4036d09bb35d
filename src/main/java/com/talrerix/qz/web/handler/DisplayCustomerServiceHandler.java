/*
 * Replies success to JavaScript and then passes the request data to an optional
 * CustomerServiceCallback supplied by the host.
 */
package com.talrerix.qz.web.handler;

import android.support.annotation.NonNull;

import com.talrerix.qz.lib.jsbridge.BridgeHost;
import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.talrerix.qz.web.bridge.req.CallNativeReq;
import com.talrerix.qz.web.bridge.req.DisplayCustomerServiceReqEntity;

import java.util.HashMap;
import java.util.Map;

public class DisplayCustomerServiceHandler extends BaseNativeHandler<CallNativeReq<DisplayCustomerServiceReqEntity>> {
    public interface CustomerServiceCallback {
        public void onCustomerService(DisplayCustomerServiceReqEntity entity);
    }

    private CustomerServiceCallback callback;

    public DisplayCustomerServiceHandler(@NonNull BridgeHost host, CustomerServiceCallback callback) {
        super(host);
        this.callback = callback;
    }

    @Override
    public void handle(CallNativeReq<DisplayCustomerServiceReqEntity> req, JsCallback callback){

        Map<String, Integer> map = new HashMap<>();
        // Body is {"success": 1}, where 1 means success.
        map.put("success", 1);//1 表示成功

        // The reply is sent before the host callback runs, so the JavaScript side gets success
        // whatever the callback does.
        replySuccess(map, callback);

        DisplayCustomerServiceReqEntity entity = req.getData();

        // The callback may be null, in which case the request data is ignored; the entity itself
        // is passed on without a null check.
        if (this.callback != null) {
            this.callback.onCustomerService(entity);
        }
    }

}
