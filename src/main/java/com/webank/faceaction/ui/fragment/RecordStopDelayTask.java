/*
 * Runnable that runs one fragment tick; StopRecordTask posts it 300 ms after stopping the
 * recording.
 */
package com.webank.faceaction.ui.fragment;

class RecordStopDelayTask implements Runnable {
    final StopRecordTask task;

    RecordStopDelayTask(StopRecordTask stopRecordTask) {
        this.task = stopRecordTask;
    }

    @Override
    public void run() {
        this.task.fragment.tick();
    }
}
