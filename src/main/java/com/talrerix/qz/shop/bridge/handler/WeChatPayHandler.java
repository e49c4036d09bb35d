/*
 * Bridge handler for WeChat pay. It loads the payload's url in the bridge WebView and replies with
 * isWxInstall, taken from the supplied install checker.
 */
package com.talrerix.qz.shop.bridge.handler;

import android.support.annotation.NonNull;

import com.talrerix.qz.lib.jsbridge.BridgeHost;
import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.talrerix.qz.shop.bridge.model.ShopDataEntity;
import com.talrerix.qz.shop.bridge.model.ShopUrlEntity;

import java.util.HashMap;
import java.util.Map;

public class WeChatPayHandler extends BridgeHandler<ShopDataEntity<ShopUrlEntity>> {

    private WxInstallChecker callback;

    public WeChatPayHandler(@NonNull BridgeHost bridge, WxInstallChecker checker) {
        super(bridge);
        callback = checker;
    }

    @Override
    public void handle(ShopDataEntity<ShopUrlEntity> reqModel, JsCallback callback) {
        ShopUrlEntity model = reqModel.getData();

        //调起微信支付
        getBridge().getWebView().loadUrl(model.getUrl());

        Map<String, Object> map = new HashMap<>();
        // The reply is sent right after the load is started, so it reports only whether WeChat is
        // installed, not any payment outcome.
        map.put("isWxInstall", this.callback.isWxInstalled());
        respond(map, callback);
    }

    public interface WxInstallChecker {
        boolean isWxInstalled();
    }
}
