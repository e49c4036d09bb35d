/*
 * Launch callback for the one-key login SDK that starts LoginActivity from the given context. Its
 * flags allow a start from a non-activity context and reuse an existing LoginActivity by clearing
 * whatever sits above it.
 */
package com.talrerix.qz.app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class LoginLaunchListener implements com.chuanglan.shanyan_sdk.d.h {
        @Override
        public void a(Context context, View view) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }
