/*
 * Bridge handler that answers the page with the stored shop token, the app version name and a
 * device id. All three are read fresh on each call, and the request payload is not used.
 */
package com.talrerix.qz.shop.bridge.handler;

import android.support.annotation.NonNull;

import com.talrerix.qz.lib.jsbridge.BridgeHost;
import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.talrerix.qz.shop.bridge.model.ShopDataEntity;
import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.obbetia.nirvana.common.DensityUtils;
import com.obbetia.nirvana.common.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class AppInfoHandler extends BridgeHandler<ShopDataEntity<Void>> {


    public AppInfoHandler(@NonNull BridgeHost bridge) {
        super(bridge);
    }

    @Override
    public void handle(ShopDataEntity<Void> data, JsCallback callback) {

        Map<String, Object> map = new HashMap<>();
        map.put("token", UserInfoStore.getShopToken());
        map.put("version", DensityUtils.getVersionName(getBridge().getActivity()));
        map.put("deviceId", DeviceUtils.getDeviceId2(getBridge().getActivity()));

        // The map goes back through respond, so the page receives it as JSON in its callback.
        respond(map, callback);
    }

}
