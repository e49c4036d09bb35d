/*
 * Click handler that records the click with Tracker and then finishes the activity it was built
 * with.
 */
package com.obbetia.nirvana.base;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class FinishClickListener implements View.OnClickListener {
    final BaseActivity activity;

    FinishClickListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void onClick(View view) {
        Tracker.getInstance().addClickEvent(view);
        activity.finish();
    }
}
