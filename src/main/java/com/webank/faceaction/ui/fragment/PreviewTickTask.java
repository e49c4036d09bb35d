/*
 * Runnable that runs one fragment tick and then increments tickCount, so tick sees the count from
 * before this run.
 */
package com.webank.faceaction.ui.fragment;

class PreviewTickTask implements Runnable {
    final RecordFragment fragment;

    PreviewTickTask(RecordFragment recordFragment) {
        this.fragment = recordFragment;
    }

    @Override
    public void run() {
        this.fragment.tick();
        this.fragment.tickCount = this.fragment.tickCount + 1;
    }
}
