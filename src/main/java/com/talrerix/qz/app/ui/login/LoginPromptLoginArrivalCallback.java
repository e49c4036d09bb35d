/*
 * Navigation callback for the prompt's login button. Once the login route arrives, it finishes the
 * prompt activity without a custom transition and resets the static promptShown flag to false.
 */
package com.talrerix.qz.app.ui.login;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

class LoginPromptLoginArrivalCallback extends NavCallback {
    final LoginPromptLoginClickListener owner;

    LoginPromptLoginArrivalCallback(LoginPromptLoginClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onArrival(Postcard postcard) {
        owner.activity.finish();
        LoginPromptActivity.promptShown = false;
    }
}
