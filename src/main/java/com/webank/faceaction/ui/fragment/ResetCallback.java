/*
 * Frame listener that answers onReset by posting a BackToFindFaceTask to the UI thread, which
 * returns its fragment to face finding.
 */
package com.webank.faceaction.ui.fragment;

import com.webank.faceaction.tools.FrameListener;
import com.webank.normal.thread.ThreadOperate;

class ResetCallback implements FrameListener {
    final RecordFragment fragment;

    ResetCallback(RecordFragment recordFragment) {
        this.fragment = recordFragment;
    }

    @Override
    public void onReset() {
        ThreadOperate.runOnUiThread(new BackToFindFaceTask(this));
    }
}
