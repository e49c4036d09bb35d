/*
 * Pushes web-page status changes from native code to the page's JavaScript through the JsBridge it
 * is built with. It serializes a method/data map to JSON and logs the reply through
 * BridgeCallbackLogger.
 */
package com.talrerix.qz.shop.bridge;

import android.support.annotation.NonNull;

import com.talrerix.qz.lib.jsbridge.JsBridge;
import com.talrerix.qz.shop.bridge.constants.PageStatusEnum;
import com.obbetia.nirvana.common.GsonUtils;

import java.util.HashMap;
import java.util.Map;

public class PageStatusNotifier {
    private JsBridge bridge;

    public PageStatusNotifier(@NonNull JsBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * Sends {"method":"ON_WEBVIEW_CHANGE","data":{"status":value}} as JSON to the
     * talrerixCredit_bridgeCallJavaScript handler. A null status throws here.
     */
    public void notifyStatusChanged(PageStatusEnum status) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("status", status.getValue());

        Map<String, Object> callMap = new HashMap<>();
        callMap.put("method", "ON_WEBVIEW_CHANGE");
        callMap.put("data", dataMap);

        // HashMap gives no fixed key order, so the receiving script has to read the JSON keys by
        // name.
        bridge.callHandler("talrerixCredit_bridgeCallJavaScript", GsonUtils.toJson(callMap), new BridgeCallbackLogger(this));
    }
}
