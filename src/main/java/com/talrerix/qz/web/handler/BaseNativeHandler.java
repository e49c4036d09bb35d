/*
 * Base for JavaScript-bridge handlers: dispatch parses the request JSON into the subclass's type
 * argument T and passes it to handle, and subclasses answer through replySuccess or replyError.
 * Both reply paths wrap the body in a ResultEntity built by buildResult, serialize it to JSON, and
 * deliver it to the JsCallback on the main thread. The device id put in each reply is fetched once
 * and cached in pid.
 */
package com.talrerix.qz.web.handler;

import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.talrerix.qz.lib.jsbridge.BridgeHost;
import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.talrerix.qz.lib.jsbridge.log.BridgeLog;
import com.talrerix.qz.web.bridge.constant.ErrorCode;
import com.talrerix.qz.web.bridge.entity.ErrorEntity;
import com.talrerix.qz.web.bridge.entity.ResultEntity;
import com.obbetia.nirvana.common.DeviceUtils;
import com.obbetia.nirvana.common.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseNativeHandler<T> {
    private BridgeHost bridge;
    private String pid;

    public BaseNativeHandler(@NonNull BridgeHost bridge) {
        this.bridge = bridge;
    }

    public final void dispatch(String jsonReq, JsCallback callback) {
        BridgeLog.log("CallNativeTask : " + jsonReq);
        // T is read from the generic superclass of the runtime class, so a handler must directly
        // extend BaseNativeHandler with a concrete type argument; for ClearCookieHandler that is
        // CallNativeReq<ClearCookieReqEntity>.
        Type type = TypeToken.get(((ParameterizedType)this.getClass().getGenericSuperclass()).getActualTypeArguments()[0]).getType();
        T t = GsonUtils.fromJson(jsonReq, type);
        this.handle(t, callback);
    }

    public abstract void handle(T t, JsCallback callback);

    protected final void replySuccess(@Nullable Object body, JsCallback callback) {
        String str = GsonUtils.toJson(this.buildResult(ErrorCode.OK.getValue(), "ok", body));
        // On the main thread the callback runs directly; otherwise the reply is posted to the
        // activity's UI thread, and with no activity no reply is sent.
        if(this.isMainThread()) {
            callback.onCallBack(str);
        } else if (this.getBridge().getActivity() != null){
            this.getBridge().getActivity().runOnUiThread(new ResultReplyRunnable(this, callback, str));
        }
    }

    public final void replyError(int code, JsCallback callback) {
        this.sendError(code, "failed", callback);
    }

    /**
     * Builds the envelope with a placeholder body, then replaces it with an ErrorEntity holding
     * the same code and message, so the code appears both at the top level and in the body.
     */
    final void sendError(int code, String msg, JsCallback callback) {
        ResultEntity obj = this.buildResult(code, msg, new Object());
        ErrorEntity error = new ErrorEntity();
        error.setErrorCode(code);
        error.setErrorMsg(msg);
        obj.setBody(error);
        String str = GsonUtils.toJson(obj);
        if(this.isMainThread()) {
            callback.onCallBack(str);
        } else if (this.getBridge().getActivity() != null){
            this.getBridge().getActivity().runOnUiThread(new ErrorReplyRunnable(this, callback, str));
        }
    }

    public BridgeHost getBridge() {
        return this.bridge;
    }

    private ResultEntity buildResult(int code, String msg, Object data) {
        // Lazy lookup: the device id is fetched on the first reply and reused while it is
        // non-empty.
        if(TextUtils.isEmpty(this.pid)) {
            this.pid = DeviceUtils.getDeviceId2(this.bridge.getActivity());
        }

        ResultEntity obj = new ResultEntity();
        ResultEntity.CommonEntity commonEntity = new ResultEntity.CommonEntity();
        commonEntity.setPid(this.pid);
        // The version string in every reply is this fixed literal.
        commonEntity.setVersion("3.4.3");
        obj.setCommon(commonEntity);
        obj.setErrorCode(code);
        obj.setBody(data);
        return obj;
    }

    public boolean isMainThread() {
        // True only when the calling thread is the main looper's thread.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

}
