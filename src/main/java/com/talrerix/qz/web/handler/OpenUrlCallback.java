/*
 * Receives the outcome of an opened URL and forwards its status and success URL to JavaScript.
 */
package com.talrerix.qz.web.handler;

import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.obbetia.nirvana.face.identity.ResultCallback;
import com.talrerix.qz.web.bridge.entity.OpenUrlEntity;

import java.util.HashMap;
import java.util.Map;

class OpenUrlCallback implements ResultCallback<OpenUrlEntity>{
    final JsCallback callback;
    final OpenUrlHandler handler;

    OpenUrlCallback(OpenUrlHandler handler, JsCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onResult(OpenUrlEntity result) {
        Map<String, Object> map = new HashMap<>();
        // Reply keys are "success" (the result status) and "successUrl"; replySuccess handles the
        // switch to the main thread, so onResult may be called from any thread.
        map.put("success", result.getStatus());
        map.put("successUrl", result.getSuccessUrl());
        handler.replySuccess(map, callback);
    }
}
