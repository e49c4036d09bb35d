/*
 * Callback passed to the login manager when init reports 1022. It keeps its owner but never reads
 * it.
 */
package com.talrerix.qz.app.service;

import com.chuanglan.shanyan_sdk.d.c_2;

class InitResultCallback implements c_2 {
    final OneKeyLoginInitListener owner;

    InitResultCallback(OneKeyLoginInitListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(int code, String result) {
        // the result is not used
    }
}
