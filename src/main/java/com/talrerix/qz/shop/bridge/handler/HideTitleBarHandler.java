/*
 * Bridge handler that asks its callback to hide the title bar, then replies to the page with an
 * empty map.
 */
package com.talrerix.qz.shop.bridge.handler;

import android.support.annotation.NonNull;

import com.talrerix.qz.lib.jsbridge.BridgeHost;
import com.talrerix.qz.lib.jsbridge.JsCallback;

import java.util.HashMap;
import java.util.Map;

public class HideTitleBarHandler extends BridgeHandler<Void> {

    private HideTitleBarCallback callback;

    public HideTitleBarHandler(@NonNull BridgeHost bridge, HideTitleBarCallback callback) {
        super(bridge);
        this.callback = callback;
    }

    @Override
    public void handle(Void rawJson, JsCallback callback) {
        // In ShopFragment this does nothing when no TitleBarListener has been set, but the reply
        // is still sent.
        this.callback.hideTitleBar();

        Map<String, Object> map = new HashMap<>();
        respond(map, callback);
    }

    public interface HideTitleBarCallback {
        void hideTitleBar();
    }
}
