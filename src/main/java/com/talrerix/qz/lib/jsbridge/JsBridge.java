/*
 * Keeps three pieces of state shared by the call and answer paths: the registered handlers, the
 * pending native callbacks keyed by generated ids, and a startup queue that stays non-null until
 * the first page finishes. Every outgoing message passes through queueMessage, which either queues
 * it or dispatches it. onPageFinished flushes the queue once and then sets it to null for good.
 * Incoming URLs are decoded in handleMessage and routed either to a pending callback or to a
 * handler, whose answer goes back through PageCallback and the same queue. destroy empties this
 * state and detaches the WebView, after which dispatching does nothing.
 */
package com.talrerix.qz.lib.jsbridge;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import com.talrerix.qz.lib.jsbridge.log.BridgeLog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Native side of the page bridge that the asset JavascriptBridge.js opens in the page.
 * <p>
 * Page to native: the script loads a hidden frame at {@value #MESSAGE_URL} followed by the
 * url-encoded JSON message, which the WebView's client hands to
 * {@code getLoadUrlHandler().shouldOverrideUrl(url)}. Native to page: the JSON message is passed
 * to {@code WJBridge._handleMessageFromNative}. A message is either a call
 * {handlerName, data, callbackId} or the answer {responseId, responseData} to an earlier call.
 * Calls made before the first page has finished loading wait until then.
 */
public class JsBridge {
    /**
     * Matched with startsWith, so everything after this prefix is taken as the url-encoded JSON
     * message.
     */
    static final String MESSAGE_URL = "wjbridge://message/";

    private final BridgeHost host;
    private WJBridgeWebView webView;
    private final Map<String, RequestHandler> handlers = new HashMap<>();
    /**
     * Synchronized on its own because handleMessage removes entries without holding the bridge
     * lock, while callHandler adds entries under it.
     */
    private final Map<String, JsCallback> responseCallbacks =
            Collections.synchronizedMap(new HashMap<String, JsCallback>());
    /**
     * Non-null until the first page finish; null after the flush or after destroy.
     */
    private List<String> startupMessages = new ArrayList<>();
    /**
     * Incremented only inside the synchronized callHandler, so each id number is used once per
     * bridge.
     */
    private long uniqueId;

    private JsBridge(Activity activity, WJBridgeWebView webView) {
        this.webView = webView;
        this.host = new BridgeHost(activity, webView);
        // From this point on, each URL the view asks about passes through BridgeLoadUrlHandler.
        webView.setLoadUrlHandler(new BridgeLoadUrlHandler());
    }

    public static JsBridge create(Activity activity, WJBridgeWebView webView) {
        return new JsBridge(activity, webView);
    }

    public BridgeHost getHost() {
        return host;
    }

    /**
     * Registering a name again replaces the earlier handler.
     */
    public void registerHandler(String handlerName, RequestHandler handler) {
        handlers.put(handlerName, handler);
    }

    /**
     * Calls the page's handler; the callback, if any, gets the page's answer.
     */
    public synchronized void callHandler(String handlerName, String data, JsCallback callback) {
        try {
            JSONObject message = new JSONObject();
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callback != null) {
                // Example: the third call with a callback at time T gets the id native_cb_3_T.
                String callbackId = "native_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
                // Stored before the message is queued, so the page's answer always finds its
                // callback.
                responseCallbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
            queueMessage(message.toString());
        } catch (Exception e) {
            BridgeLog.log("callHandler " + handlerName + " failed : " + e.getMessage());
        }
    }

    public synchronized void destroy() {
        handlers.clear();
        responseCallbacks.clear();
        // With the queue null, queueMessage goes straight to dispatchToPage, which returns because
        // webView is null, and onPageFinished returns early.
        startupMessages = null;
        if (webView != null) {
            webView.setLoadUrlHandler(null);
            webView = null;
        }
        host.clear();
    }

    private synchronized void queueMessage(String message) {
        // Example: a call made before the first page finishes is queued, and a call made after it
        // is sent at once.
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchToPage(message);
        }
    }

    private void dispatchToPage(String message) {
        // Copied to a local so the posted Runnable keeps this view even if destroy clears the
        // field later.
        final WJBridgeWebView view = webView;
        if (view == null) {
            return;
        }
        BridgeLog.log("native -> page : " + message);
        // The message is JSON object text, so it is inserted as a literal argument and not as a
        // quoted string.
        final String script = "WJBridge._handleMessageFromNative(" + message + ");";
        // WebView calls must run on the main thread, so calls from other threads are posted to the
        // view instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            view.evaluateJavascript(script, null);
        } else {
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.evaluateJavascript(script, null);
                }
            });
        }
    }

    private void handleMessage(String json) {
        BridgeLog.log("page -> native : " + json);
        try {
            JSONObject message = new JSONObject(json);
            if (message.has("responseId")) {
                // Removing the entry makes each callback fire at most once; unknown or repeated
                // ids are ignored.
                JsCallback callback = responseCallbacks.remove(message.getString("responseId"));
                if (callback != null) {
                    callback.onCallBack(text(message, "responseData"));
                }
                return;
            }
            String handlerName = message.optString("handlerName");
            // A callback is created even without a callbackId, and in that case answering it does
            // nothing.
            JsCallback callback = new PageCallback(message.has("callbackId") ? message.getString("callbackId") : null);
            RequestHandler handler = handlers.get(handlerName);
            // A handler that returns false is treated like a missing one: it is only logged, and
            // the page gets no answer.
            if (handler == null || !handler.handle(text(message, "data"), callback)) {
                BridgeLog.log("no handler took " + handlerName);
            }
        } catch (Exception e) {
            BridgeLog.log("bad bridge message : " + e.getMessage());
        }
    }

    private static String text(JSONObject message, String key) {
        // A missing key and a JSON null both give null. Other values are turned into text, for
        // example the number 5 becomes "5".
        if (!message.has(key) || message.isNull(key)) {
            return null;
        }
        Object value = message.opt(key);
        return value instanceof String ? (String) value : String.valueOf(value);
    }

    /**
     * Sends a handler's answer back to the page call it belongs to; a call without callbackId
     * expects none.
     */
    private class PageCallback implements JsCallback {
        private final String callbackId;

        PageCallback(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public void onCallBack(String data) {
            if (callbackId == null) {
                return;
            }
            try {
                JSONObject response = new JSONObject();
                response.put("responseId", callbackId);
                response.put("responseData", data);
                // Answers use the same queue as calls, so an answer given before the first page
                // finishes waits as well.
                queueMessage(response.toString());
            } catch (Exception e) {
                BridgeLog.log("answer to " + callbackId + " failed : " + e.getMessage());
            }
        }
    }

    private class BridgeLoadUrlHandler implements WJBridgeWebView.LoadUrlHandler {
        @Override
        public boolean shouldOverrideUrl(String url) {
            // Returning false lets the WebView load every other URL normally.
            if (url == null || !url.startsWith(MESSAGE_URL)) {
                return false;
            }
            // The substring drops the prefix, and Uri.decode undoes the url-encoding the script
            // applied.
            handleMessage(Uri.decode(url.substring(MESSAGE_URL.length())));
            return true;
        }

        @Override
        public void onPageFinished(String url) {
            // This takes the same lock as queueMessage, so no message can be queued between the
            // flush and the clearing of the queue.
            synchronized (JsBridge.this) {
                List<String> messages = startupMessages;
                if (messages == null) {
                    return;
                }
                // The queue is cleared before dispatching, so later page finishes find null and
                // return, and the flush happens only once.
                startupMessages = null;
                for (String message : messages) {
                    dispatchToPage(message);
                }
            }
        }
    }
}
