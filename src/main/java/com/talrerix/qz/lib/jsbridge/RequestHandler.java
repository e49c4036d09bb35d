package com.talrerix.qz.lib.jsbridge;

/**
 * Handles the page's calls to one registered handler name. Returns whether the request was taken.
 */
public interface RequestHandler {
    boolean handle(String data, JsCallback callback);
}
