/*
 * Receives camera callbacks for a RecordFragment. On open it copies the camera's focus point into
 * the fragment and starts the preview, and each frame goes to the fragment's blurFrame. Errors are
 * mapped by code to a message resource and an error code for the fragment's showError dialog. The
 * audio and video cases are ignored unless the sdk checks video. An unlisted code only marks the
 * camera as retried, which later silences the -1 and -2 permission dialog.
 */
package com.webank.faceaction.ui.fragment;

import android.graphics.Bitmap;

import com.webank.faceaction.R;
import com.webank.faceaction.ui.camera.FaceCamera;
import com.webank.normal.tools.WLogger;

class CameraEventListener implements FaceCamera.CameraListener {
    final RecordFragment fragment;

    CameraEventListener(RecordFragment recordFragment) {
        this.fragment = recordFragment;
    }

    @Override
    public void onOpened() {
        WLogger.e("FaceRecordFragment", "FaceLiveFragment WeCameraCallback opened" + Thread.currentThread().getName());
        RecordFragment recordFragment = this.fragment;
        // focusX and focusY are stored before startPreview runs, so they are already set when the
        // preview starts.
        recordFragment.focusX = recordFragment.camera.getFocusX();
        RecordFragment recordFragment2 = this.fragment;
        recordFragment2.focusY = recordFragment2.camera.getFocusY();
        this.fragment.startPreview();
    }

    @Override
    public void onError(FaceCamera.CameraError cameraError) {
        String str;
        // Nothing is shown once the fragment has no activity.
        if (this.fragment.getActivity() != null) {
            switch (cameraError.getCode()) {
                case -60:
                    str = this.fragment.getResString(R.string.wbcf_reconncet_camera_failed);
                    WLogger.e("FaceRecordFragment", str + ": " + cameraError.getMessage());
                    this.fragment.showError(str, 50000, cameraError.getMessage());
                    return;
                // -50 breaks out of the switch and reaches the shared video-record-failed dialog
                // below it.
                case -50:
                    break;
                case -40:
                    str = this.fragment.getResString(R.string.wbcf_get_pic_failed);
                    WLogger.e("FaceRecordFragment", str + ": " + cameraError.getMessage());
                    this.fragment.showError(str, 60000, cameraError.getMessage());
                    return;
                case -21:
                    // The audio-permission error only matters when video is checked; otherwise it
                    // is dropped silently.
                    if (this.fragment.sdk.isCheckVideo()) {
                        str = this.fragment.getResString(R.string.wbcf_open_audio_permission);
                        WLogger.e("FaceRecordFragment", str + ": " + cameraError.getMessage());
                        this.fragment.showError(str, 60000, cameraError.getMessage());
                        return;
                    }
                    return;
                case -20:
                case -10:
                    if (this.fragment.sdk.isCheckVideo()) {
                        str = this.fragment.getResString(R.string.wbcf_video_record_failed);
                        WLogger.e("FaceRecordFragment", str + ": " + cameraError.getMessage());
                        this.fragment.showError(str, 60000, cameraError.getMessage());
                        return;
                    }
                    return;
                case -2:
                case -1:
                    // The permission dialog appears only while cameraRetried is false; after that
                    // the failure is only logged.
                    if (!this.fragment.cameraRetried) {
                        str = this.fragment.getResString(R.string.wbcf_open_camera_permission);
                        WLogger.e("FaceRecordFragment", str + ": " + cameraError.getMessage());
                        this.fragment.showError(str, 50000, cameraError.getMessage());
                        return;
                    }
                    WLogger.w("FaceRecordFragment", "restart camera error");
                    return;
                default:
                    // Any unlisted code shows nothing and sets cameraRetried. For example, code
                    // -30 followed by -1 produces only the "restart camera error" log line.
                    this.fragment.cameraRetried = true;
                    return;
            }
            // Reached only from case -50.
            str = this.fragment.getResString(R.string.wbcf_video_record_failed);
            WLogger.e("FaceRecordFragment", str + ": " + cameraError.getMessage());
            this.fragment.showError(str, 60000, cameraError.getMessage());
        }
    }

    @Override
    public void onFrame(Bitmap bitmap) {
        this.fragment.blurFrame(bitmap);
    }
}
