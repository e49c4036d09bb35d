package com.obbetia.nirvana.face.identity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.obbetia.nirvana.base.PermissionDialog;

/**
 * Confirming the permission dialog opens the app's system settings page, where the refused
 * permissions can be granted.
 */
class PermissionConfirmListener implements PermissionDialog.OnConfirmListener {
    final FaceIdentityGuideActivity activity;

    PermissionConfirmListener(FaceIdentityGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
