/*
 * Base class for native handlers that a web page calls through the JavaScript bridge.
 * handleRequest logs the raw JSON, parses it into the type given as the subclass's generic
 * argument, and passes the result to handle. Subclasses reply through respond, which serializes
 * the reply object and hands the string to the JsCallback.
 */
package com.talrerix.qz.shop.bridge.handler;

import android.support.annotation.NonNull;
import android.util.Log;

import com.talrerix.qz.lib.jsbridge.BridgeHost;
import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.obbetia.nirvana.common.GsonUtils;
import com.obbetia.nirvana.common.log.Logger;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 基础JS提供的方法
 */

public abstract class BridgeHandler<T> {
    private BridgeHost bridge;

    BridgeHandler(@NonNull BridgeHost bridge) {
        this.bridge = bridge;
    }

    public final void handleRequest(String rawJson, JsCallback callback) {

        Logger.log("showTask", "source data-----> : " + rawJson);

        // 根据子类声明的泛型参数解析请求数据
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        // This works only for a class that directly extends BridgeHandler with a concrete type
        // argument. For example, AppInfoHandler yields ShopDataEntity<Void>; a deeper subclass or
        // a raw one makes the ParameterizedType cast fail.
        Type[] types = type.getActualTypeArguments();
        TypeToken<?> token = TypeToken.get(types[0]);
        T t = (T) GsonUtils.fromJson(rawJson, token.getType());
        Log.e("showTask", "req = " + GsonUtils.toJson(t));
        handle(t, callback);
    }

    final void respond(Object data, JsCallback callback) {
        // Each handler in this package calls this exactly once per request, even with an empty
        // map, so the page always gets an answer.
        callback.onCallBack(GsonUtils.toJson(data));
    }

    public BridgeHost getBridge() {
        return bridge;
    }

    public abstract void handle(T req, JsCallback callback);
}
