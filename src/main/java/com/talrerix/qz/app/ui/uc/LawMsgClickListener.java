/*
 * Records two click events when the law message confirm control is tapped: a generic one taken
 * from the view and a named law_msg_confirm event.
 */
package com.talrerix.qz.app.ui.uc;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class LawMsgClickListener implements View.OnClickListener {

    final SettingActivity activity;

    LawMsgClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        Tracker.getInstance().addClickEvent("law_msg_confirm", null);
    }
}
