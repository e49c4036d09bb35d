/*
 * Bridge handler that asks its callback to show the title bar, then replies to the page with an
 * empty map.
 */
package com.talrerix.qz.shop.bridge.handler;

import android.support.annotation.NonNull;

import com.talrerix.qz.lib.jsbridge.BridgeHost;
import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.talrerix.qz.shop.bridge.model.ShopDataEntity;

import java.util.HashMap;
import java.util.Map;

public class ShowTitleBarHandler extends BridgeHandler<ShopDataEntity<Void>> {

    private ShowTitleBarCallback callback;

    public ShowTitleBarHandler(@NonNull BridgeHost bridge, ShowTitleBarCallback callback) {
        super(bridge);
        this.callback = callback;
    }

    @Override
    public void handle(ShopDataEntity<Void> reqModel, JsCallback callback) {
        // ShopFragment's implementation forwards this to the hosting activity only when a
        // TitleBarListener has been set; otherwise nothing changes, but the reply still goes out.
        this.callback.showTitleBar();

        Map<String, Object> map = new HashMap<>();
        respond(map, callback);
    }

    public interface ShowTitleBarCallback {
        void showTitleBar();
    }
}
