/*
 * Steps a SpinView's rotation by 5 degrees, redraws the view and reposts itself after spinDelay
 * while the view is attached, which keeps the spin going.
 */
package com.obbetia.nirvana.widget;

class SpinRunnable implements Runnable {
    final SpinView spinView;

    SpinRunnable(SpinView spinView) {
        this.spinView = spinView;
    }

    @Override
    public void run() {
        spinView.rotation += 5;
        // Wraps once by 360, e.g. 355 + 5 = 360 becomes 0.
        spinView.rotation = spinView.rotation < 360 ? spinView.rotation : spinView.rotation - 360;
        spinView.invalidate();
        // Once attached is false the loop ends; posting this runnable again restarts it.
        if (spinView.attached) {
            spinView.postDelayed(this, spinView.spinDelay);
        }
    }
}
