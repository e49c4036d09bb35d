/*
 * Login button handler on LoginPromptActivity. It tracks the click and builds a route to the login
 * page that reuses an existing instance through the clear-top and single-top flags. It then
 * navigates with a callback that closes the prompt on arrival.
 */
package com.talrerix.qz.app.ui.login;

import android.content.Intent;
import android.view.View;

import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.router.Router;

class LoginPromptLoginClickListener implements View.OnClickListener {
    final LoginPromptActivity activity;

    LoginPromptLoginClickListener(LoginPromptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        RouteRequest request = Router.getInstance().create("/login/");
        request.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The activity's login source travels to the login page under the key loginSourceData.
        request.putSerializable("loginSourceData", activity.loginSource);
        request.navigate(activity, new LoginPromptLoginArrivalCallback(this));
    }
}
