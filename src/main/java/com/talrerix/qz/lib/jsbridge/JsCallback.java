package com.talrerix.qz.lib.jsbridge;

/**
 * Receives the other side's answer to one bridge call, as a JSON string.
 */
public interface JsCallback {
    void onCallBack(String data);
}
