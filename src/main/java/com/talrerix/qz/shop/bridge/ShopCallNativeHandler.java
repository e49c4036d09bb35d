/*
 * Dispatches JSON requests from the page to native handlers keyed by the request's "method" field.
 * Two handlers are registered at construction, and more can be added or replaced through
 * registerHandler. The chosen handler receives the full raw JSON string together with the
 * callback.
 */
package com.talrerix.qz.shop.bridge;

import android.support.annotation.Nullable;

import com.talrerix.qz.lib.jsbridge.BridgeHost;
import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.talrerix.qz.lib.jsbridge.RequestHandler;
import com.talrerix.qz.shop.bridge.constants.CNMethodEnum;
import com.talrerix.qz.shop.bridge.handler.AppInfoHandler;
import com.talrerix.qz.shop.bridge.handler.BridgeHandler;
import com.talrerix.qz.shop.bridge.handler.OpenUrlHandler;
import com.obbetia.nirvana.common.log.Logger;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public class ShopCallNativeHandler implements RequestHandler {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    private BridgeHost bridge;

    /**
     * The bridge may be null and is handed to the default handlers as it is.
     */
    public ShopCallNativeHandler(@Nullable BridgeHost bridge) {
        this.bridge = bridge;
        registerDefaultHandlers(bridge);
    }

    private void registerDefaultHandlers(BridgeHost bridge) {
        handlers.put(CNMethodEnum.CALL_ALIPAY.getValue(), new OpenUrlHandler(bridge));
        handlers.put(CNMethodEnum.REQUEST_APP_INFO.getValue(), new AppInfoHandler(bridge));
    }

    /**
     * A method name that is already present, including a default one, is replaced.
     */
    public void registerHandler(String method, BridgeHandler<?> handler) {
        handlers.put(method, handler);
    }

    /**
     * Always returns true, even when parsing fails or no handler matches; in those cases the
     * callback is never invoked. A missing "method" key or JSON that is not an object throws and
     * is only logged.
     */
    @Override
    public boolean handle(String data, final JsCallback callback) {
        try {
            JsonParser parser = new JsonParser();
            JsonObject asJsonObject = parser.parse(data).getAsJsonObject();
            String method = asJsonObject.get("method").getAsString();
            BridgeHandler bridgeHandler = handlers.get(method);
            if (bridgeHandler != null) {
                bridgeHandler.handleRequest(data, callback);
            }
        } catch (Exception e) {
            Logger.error("ShopCallNativeHandler", "处理bridge 请求异常 : " + e.getMessage());
        }
        return true;
    }
}
