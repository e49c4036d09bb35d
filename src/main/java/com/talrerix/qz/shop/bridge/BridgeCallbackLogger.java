/*
 * JavaScript-bridge callback that only writes the reply data to the debug log under the tag "pb".
 */
package com.talrerix.qz.shop.bridge;

import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.obbetia.nirvana.common.log.Logger;

class BridgeCallbackLogger implements JsCallback {

    final PageStatusNotifier owner;

    BridgeCallbackLogger(PageStatusNotifier owner) {
        this.owner = owner;
    }

    @Override
    public void onCallBack(String data) {
        Logger.debug("pb", "onCallback --> data : " + data);
    }
}
