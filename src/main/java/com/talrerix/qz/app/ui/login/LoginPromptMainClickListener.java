/*
 * Handler for the prompt's go-to-main button. After tracking the click, it routes to the main page
 * with index=0 in the query and reuses an existing instance through the clear-top and single-top
 * flags. LoginPromptArrivalCallback then closes the prompt once navigation arrives.
 */
package com.talrerix.qz.app.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.router.Router;

class LoginPromptMainClickListener implements View.OnClickListener {
    final LoginPromptActivity activity;

    LoginPromptMainClickListener(LoginPromptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        RouteRequest request = Router.getInstance().create(Uri.parse("/main/?index=0"));
        request.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        request.navigate(activity, new LoginPromptArrivalCallback(this));
    }
}
