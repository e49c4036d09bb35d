/*
 * Bridge handler that runs the close action supplied by the host, then replies to the page with an
 * empty map.
 */
package com.talrerix.qz.shop.bridge.handler;

import android.support.annotation.NonNull;

import com.talrerix.qz.lib.jsbridge.BridgeHost;
import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.talrerix.qz.shop.bridge.model.ShopDataEntity;

import java.util.HashMap;
import java.util.Map;

//关闭webview
public class CloseWebViewHandler extends BridgeHandler<ShopDataEntity<Void>> {

    private CloseCallback callback;

    public CloseWebViewHandler(@NonNull BridgeHost bridge, CloseCallback callback) {
        super(bridge);
        this.callback = callback;
    }

    @Override
    public void handle(ShopDataEntity<Void> reqModel, JsCallback callback) {
        // close runs before the reply is sent; in ShopFragment it finishes the activity, and the
        // reply is still attempted afterwards.
        this.callback.close();

        Map<String, Object> map = new HashMap<>();
        respond(map, callback);
    }

    public interface CloseCallback {
        void close();
    }
}
