/*
 * Click listener that reports the clicked view to the tracker and then has its activity run
 * initData again.
 */
package com.obbetia.nirvana.base;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class ActivityClickListener implements View.OnClickListener {

    final BaseActivity activity;

    ActivityClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Tracker.getInstance().addClickEvent(view);
        activity.initData();
    }
}
