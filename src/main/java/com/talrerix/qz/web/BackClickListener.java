package com.talrerix.qz.web;

import android.view.View;

/**
 * Title bar close button: leaves the whole web screen.
 */
class BackClickListener implements View.OnClickListener {
    final AppWebActivity activity;

    BackClickListener(AppWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppWebActivity.isActivityAlive(activity)) {
            activity.finish();
        }
    }
}
