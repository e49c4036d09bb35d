/*
 * Receives the page's answer to a close-login bridge call and writes the returned data to the
 * debug log under the "pb" tag.
 */
package com.talrerix.qz.shop.ui;

import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.obbetia.nirvana.common.log.Logger;

/**
 * Only logs the page's answer to NATIVE_CLOSE_LOGIN.
 */
class CloseLoginCallback implements JsCallback {

    final ShopFragment fragment;

    CloseLoginCallback(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallBack(String data) {
        Logger.debug("pb", "NATIVE_CLOSE_LOGIN --> data : " + data);
    }
}
