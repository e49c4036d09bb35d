/*
 * Prepares an open-URL request and hands it to a host-supplied UrlOpener, deferring the reply
 * until the opener reports back through OpenUrlCallback.
 */
package com.talrerix.qz.web.handler;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.talrerix.qz.lib.jsbridge.BridgeHost;
import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.obbetia.nirvana.face.identity.ResultCallback;
import com.talrerix.qz.web.bridge.entity.OpenUrlEntity;
import com.talrerix.qz.web.bridge.req.CallNativeReq;
import com.talrerix.qz.web.bridge.req.OpenUrlReqEntity;

import java.util.ArrayList;
import java.util.List;

public class OpenUrlHandler extends BaseNativeHandler<CallNativeReq<OpenUrlReqEntity>> {
    private UrlOpener opener;

    public OpenUrlHandler(@NonNull BridgeHost host, UrlOpener opener) {
        super(host);
        this.opener = opener;
    }

    @Override
    public void handle(CallNativeReq<OpenUrlReqEntity> req, JsCallback callback) {
        OpenUrlReqEntity entity = req.getData();
        List<String> successUrlList = entity.getSuccessUrlList();
        // A missing list becomes an empty one so the finish URL can be appended.
        if(successUrlList == null) {
            successUrlList = new ArrayList<>();
        }
        // The finish URL joins the success URLs: with list [A] and finish URL F the entity ends up
        // with [A, F], and F is added again even if already present.
        if(!TextUtils.isEmpty(entity.getFinishUrl())) {
            successUrlList.add(entity.getFinishUrl());
        }
        entity.setSuccessUrlList(successUrlList);
        // No reply is sent here; the JavaScript callback fires only when the opener calls
        // onResult.
        this.opener.open(entity, new OpenUrlCallback(this, callback));
    }

    public interface UrlOpener{
        void open(OpenUrlReqEntity entity, ResultCallback<OpenUrlEntity> callback);
    }
}
