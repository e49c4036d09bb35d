/*
 * Handles a failure of the contacts permission request by replying FAILED with message "failed" to
 * the callback captured when the request was made.
 */
package com.talrerix.qz.web.handler;

import android.support.annotation.NonNull;

import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.talrerix.qz.web.bridge.constant.ErrorCode;

import io.reactivex.functions.Consumer;

class PickContactsErrorConsumer implements Consumer<Throwable> {
    final JsCallback callback;
    final ContactsHandler handler;

    PickContactsErrorConsumer(ContactsHandler handler, JsCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }
    @Override
    public void accept(@NonNull Throwable throwable) throws Exception {
        // The handler's int replyError is used, so its pendingCallback is not cleared.
        handler.replyError(ErrorCode.FAILED.getValue(), callback);
    }
}
