/*
 * Navigation callback used after LoginPromptMainClickListener routes to the main page. On arrival,
 * it finishes the prompt activity with a fade-in and fade-out transition and resets
 * LoginPromptActivity's static promptShown flag to false.
 */
package com.talrerix.qz.app.ui.login;

import valbevex.jiea.R;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

class LoginPromptArrivalCallback extends NavCallback {
    final LoginPromptMainClickListener owner;

    LoginPromptArrivalCallback(LoginPromptMainClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onArrival(Postcard postcard) {
        owner.activity.finish();
        owner.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        LoginPromptActivity.promptShown = false;
    }
}
