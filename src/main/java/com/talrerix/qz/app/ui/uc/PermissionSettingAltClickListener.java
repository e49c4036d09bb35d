/*
 * Click handler on the privacy settings screen that logs the tap and then opens the system
 * permission settings through PermissionUtils. Any exception there is only printed, so the click
 * cannot crash the screen.
 */
package com.talrerix.qz.app.ui.uc;

import android.view.View;

import com.talrerix.qz.lib.util.PermissionUtils;
import com.talrerix.qz.track.Tracker;

class PermissionSettingAltClickListener implements View.OnClickListener {

    final PrivacySettingActivity activity;

    PermissionSettingAltClickListener(PrivacySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        try {
            PermissionUtils.gotoPermissionSetting();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
