/*
 * Bridge handler that loads the string from the payload's getTitle into the bridge's own WebView,
 * then replies to the page with an empty map.
 */
package com.talrerix.qz.shop.bridge.handler;

import android.support.annotation.NonNull;

import com.talrerix.qz.lib.jsbridge.BridgeHost;
import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.talrerix.qz.shop.bridge.model.ShopDataEntity;
import com.talrerix.qz.shop.bridge.model.ShopTitleEntity;

import java.util.HashMap;
import java.util.Map;

public class OpenUrlHandler extends BridgeHandler<ShopDataEntity<ShopTitleEntity>> {


    public OpenUrlHandler(@NonNull BridgeHost bridge) {
        super(bridge);
    }

    @Override
    public void handle(ShopDataEntity<ShopTitleEntity> reqModel, JsCallback callback) {
        ShopTitleEntity model = reqModel.getData();

        // The load replaces the current page in this same WebView instead of opening a new screen.
        getBridge().getWebView().loadUrl(model.getTitle());

        Map<String, Object> map = new HashMap<>();
        respond(map, callback);
    }

}
