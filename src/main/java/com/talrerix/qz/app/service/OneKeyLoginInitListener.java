/*
 * Receives the one-key login init result and logs its code. When the code is 1022 it makes a
 * further manager call with an InitResultCallback.
 */
package com.talrerix.qz.app.service;

import android.util.Log;

import com.chuanglan.shanyan_sdk.d.d_2;

final class OneKeyLoginInitListener implements d_2 {
    @Override
    public void a(int code, String result) {
        Log.e("pb", "OneKeyLoginManager init code" + code);
        if (code == 1022) {
            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().a(new InitResultCallback(this));
        }
    }
}
