/*
 * Bridge handler that triggers the host's login action and replies with an empty map as soon as
 * that call returns. The page learns the outcome from the later close-login event that
 * ShopFragment sends.
 */
package com.talrerix.qz.shop.bridge.handler;

import android.support.annotation.NonNull;

import com.talrerix.qz.lib.jsbridge.BridgeHost;
import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.talrerix.qz.shop.bridge.model.ShopDataEntity;

import java.util.HashMap;
import java.util.Map;

public class LoginHandler extends BridgeHandler<ShopDataEntity<Void>> {

    private LoginCallback callback;

    public LoginHandler(@NonNull BridgeHost bridge, LoginCallback callback) {
        super(bridge);
        this.callback = callback;
    }

    @Override
    public void handle(ShopDataEntity<Void> reqModel, JsCallback callback) {
        // In ShopFragment this either fetches a shop token or opens the login route, depending on
        // whether an app token exists.
        this.callback.login();

        Map<String, Object> map = new HashMap<>();
        respond(map, callback);
    }

    public interface LoginCallback {
        void login();
    }
}
