/*
 * Runs on the UI thread to return a RecordFragment to face finding. It cancels the camera, focus
 * and preview timers and clears them, resets the fragment's state, and deletes the best picture
 * and video recorded so far. Finally it switches the status manager to FINDFACE.
 */
package com.webank.faceaction.ui.fragment;

import com.webank.faceaction.ui.FaceVerifyStatus;
import com.webank.normal.tools.WLogger;

class BackToFindFaceTask implements Runnable {
    final ResetCallback owner;

    BackToFindFaceTask(ResetCallback resetCallback) {
        this.owner = resetCallback;
    }

    @Override
    public void run() {
        WLogger.d("FaceRecordFragment", "back to find face");
        // Each timer is nulled after cancel, so code elsewhere can tell from a null check that no
        // timer is running.
        if (this.owner.fragment.cameraTimer != null) {
            this.owner.fragment.cameraTimer.cancel();
            this.owner.fragment.cameraTimer = null;
        }
        if (this.owner.fragment.focusTimer != null) {
            this.owner.fragment.focusTimer.cancel();
            this.owner.fragment.focusTimer = null;
        }
        if (this.owner.fragment.previewTimer != null) {
            this.owner.fragment.previewTimer.cancel();
            this.owner.fragment.previewTimer = null;
        }
        this.owner.fragment.clearState();
        // The best picture and video of the discarded attempt are removed, so the next attempt
        // starts without leftover files.
        WLogger.d("FaceRecordFragment", "删除已有的最佳照片：" + this.owner.fragment.camera.getBestPicPath());
        RecordFragment recordFragment = this.owner.fragment;
        recordFragment.deleteLocalFile(recordFragment.camera.getBestPicPath());
        RecordFragment recordFragment2 = this.owner.fragment;
        recordFragment2.deleteLocalFile(recordFragment2.camera.getVideoPath());
        this.owner.fragment.statusManager.switchStatus(FaceVerifyStatus.Status.FINDFACE);
    }
}
