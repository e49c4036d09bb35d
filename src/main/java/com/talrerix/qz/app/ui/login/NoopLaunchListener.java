/*
 * Launch callback for the one-key login SDK whose handler ignores the context and view it
 * receives.
 */
package com.talrerix.qz.app.ui.login;

import android.content.Context;
import android.view.View;

final class NoopLaunchListener implements com.chuanglan.shanyan_sdk.d.h {
        @Override
        public void a(Context context, View view) {
        }
    }
