/*
 * Delivers a prebuilt success JSON string to a JsCallback; replySuccess posts it to the activity's
 * UI thread when the reply is made off the main thread.
 */
package com.talrerix.qz.web.handler;

import com.talrerix.qz.lib.jsbridge.JsCallback;

class ResultReplyRunnable implements Runnable {
    final BaseNativeHandler base;
    final JsCallback callback;
    final String reply;

    ResultReplyRunnable(BaseNativeHandler base, JsCallback callback, String reply) {
        this.base = base;
        this.callback = callback;
        this.reply = reply;
    }

    @Override
    public void run() {
        callback.onCallBack(reply);
    }
}
