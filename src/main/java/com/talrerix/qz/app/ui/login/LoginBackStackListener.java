/*
 * Keeps LoginActivity's header buttons in step with the fragment stack. After each back-stack
 * change, it looks up the fragment now in the login page container and switches between the close
 * layout and the back layout.
 */
package com.talrerix.qz.app.ui.login;

import valbevex.jiea.R;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

class LoginBackStackListener implements FragmentManager.OnBackStackChangedListener {
    final LoginActivity activity;

    LoginBackStackListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {

        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.login_page_layout);
        if (fragment != null) {
            // The login, register and bind-mobile pages show close and hide back, and any other
            // fragment shows back instead. When the container holds no fragment, both layouts stay
            // as they were.
            if (fragment instanceof LoginFragment ||
                    fragment instanceof RegisterFragment ||
                    fragment instanceof BindMobileFragment) {
                activity.closeLayout.setVisibility(View.VISIBLE);
                activity.backLayout.setVisibility(View.GONE);
            } else {
                activity.closeLayout.setVisibility(View.GONE);
                activity.backLayout.setVisibility(View.VISIBLE);
            }

        }
    }
}
