/*
 * Receives the granted-or-denied result of a permission request on the privacy settings screen.
 * When granted, it refreshes that permission's state label, found in the activity's stateViews by
 * permission name. When denied, it may open a settings dialog.
 */
package com.talrerix.qz.app.ui.uc;

import android.support.v4.app.ActivityCompat;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

class PermissionResultConsumer implements Consumer<Boolean> {

    final PrivacySettingActivity activity;
    final String permission;

    PermissionResultConsumer(PrivacySettingActivity activity, String permission) {
        this.activity = activity;
        this.permission = permission;
    }

    @Override
    public void accept(Boolean hasPermission) throws Exception {
        if (hasPermission) {
            activity.updatePermissionState(permission, (TextView) activity.stateViews.get(permission));
        } else {
            boolean shouldRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            // Android reports no rationale when the user chose not to be asked again, so pointing
            // them to the settings dialog is the only way left to grant it.
            if (!shouldRationale) {
                activity.showSettingsDialog(permission);
            }
        }
    }
}
