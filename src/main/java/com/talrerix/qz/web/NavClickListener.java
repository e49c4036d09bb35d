package com.talrerix.qz.web;

import android.view.View;

/**
 * Title bar back button: goes back in the top page, or pops it.
 */
class NavClickListener implements View.OnClickListener {
    final AppWebActivity activity;

    NavClickListener(AppWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.applyConfigParams();
    }
}
