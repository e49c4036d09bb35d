/*
 * Hosts the verification screens as fragments filling the content area, and reports a cancel to
 * the SDK's result listener when the page closes before a result was marked.
 */
package com.webank.faceaction.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.webank.faceaction.tools.WbCloudFaceVerifySdk;
import com.webank.faceaction.ui.fragment.RecordFragment;
import com.webank.faceaction.ui.fragment.VerifyResultFragment;

/**
 * 刷脸页：先显示录制页，结果页由录制页切换
 */
public class FaceVerifyActivity extends Activity {

    public enum FragmentType {
        FaceRecordFragment, FaceResultFragment
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the FragmentManager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            transitToFragment(FragmentType.FaceRecordFragment, null);
        }
    }

    public void transitToFragment(FragmentType type, Bundle arguments) {
        Fragment fragment = type == FragmentType.FaceRecordFragment ? new RecordFragment() : new VerifyResultFragment();
        fragment.setArguments(arguments);
        // Replace keeps one fragment at a time, tagged with the enum name; commitAllowingStateLoss
        // avoids an exception when this runs after state was saved.
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment, type.name()).commitAllowingStateLoss();
    }

    /**
     * Leaving before a result was reported tells the listener the user cancelled (code 41000).
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        WbCloudFaceVerifySdk sdk = WbCloudFaceVerifySdk.getInstance();
        // isFinishing leaves out destruction for a configuration change, and setting the flag
        // first makes the cancel report happen at most once.
        if (isFinishing() && !sdk.isFinishedVerify()) {
            sdk.setIsFinishedVerify(true);
            if (sdk.getFaceVerifyResultForSecureListener() != null) {
                sdk.getFaceVerifyResultForSecureListener().onFinish(41000, false, null, "用户取消", null, null);
            }
        }
    }
}
