/*
 * Runnable that focuses the fragment's preview view at the focusX and focusY copied from the
 * camera when it opened.
 */
package com.webank.faceaction.ui.fragment;

class FocusAtPointTask implements Runnable {
    final RecordFragment fragment;

    FocusAtPointTask(RecordFragment recordFragment) {
        this.fragment = recordFragment;
    }

    @Override
    public void run() {
        this.fragment.previewView.focusAt(this.fragment.focusX, this.fragment.focusY);
    }
}
