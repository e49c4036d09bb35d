/*
 * Checks the camera row of the privacy settings. While the permission is denied, the row shows
 * 去设置, and its dialog's right button opens the app's system details settings. After the permission
 * is granted, a pause and resume turn its label to 已开启.
 */
package com.talrerix.qz.app.ui.uc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.provider.Settings;
import android.widget.TextView;

import com.talrerix.qz.QzAppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import valbevex.jiea.R;

public class PrivacySettingTest extends QzAppTest {

    @Test
    public void deniedCameraLeadsToSettingsAndShowsOnceGranted() throws Exception {
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<PrivacySettingActivity> controller = Robolectric.buildActivity(PrivacySettingActivity.class).setup();
        PrivacySettingActivity activity = controller.get();
        TextView cameraState = activity.findViewById(R.id.camera_state_tv);
        assertEquals("去设置", cameraState.getText().toString());

        activity.findViewById(R.id.camera_layout).performClick();
        // The row's tap shows a dialog, and right_tv is its button toward settings.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.right_tv).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The test uses a pause and resume cycle to make the screen read the permission again.
        controller.pause().resume();
        assertEquals("已开启", cameraState.getText().toString());
    }
}
