/*
 * Runnable that stops the camera recording, then posts a RecordStopDelayTask on the fragment's
 * handler to tick the fragment 300 ms later.
 */
package com.webank.faceaction.ui.fragment;

import com.webank.normal.tools.WLogger;

class StopRecordTask implements Runnable {
    final RecordFragment fragment;

    StopRecordTask(RecordFragment recordFragment) {
        this.fragment = recordFragment;
    }

    @Override
    public void run() {
        WLogger.i("FaceRecordFragment", "stopRecord");
        this.fragment.camera.stopRecord();
        this.fragment.handler.postDelayed(new RecordStopDelayTask(this), 300L);
    }
}
