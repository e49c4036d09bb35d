/*
 * Finishes LaunchActivity once routing to the main page arrives, so the splash screen leaves the
 * back stack.
 */
package com.talrerix.qz.app.ui.launch;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

class LaunchNavCallback extends NavCallback {
    final LaunchActivity activity;

    LaunchNavCallback(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onArrival(Postcard postcard) {
        activity.finish();
    }
}
