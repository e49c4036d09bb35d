/*
 * On every animation frame, copies the animated angle into the progress bar's sweepAngle and turns
 * that angle back into a whole value through degreePerValue.
 */
package com.obbetia.nirvana.widget;

import android.animation.ValueAnimator;
import android.util.Log;

class ColorArcAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final ColorArcProgressBar progressBar;

    ColorArcAnimatorListener(ColorArcProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progressBar.sweepAngle = (float) animation.getAnimatedValue();
        Log.e("......", "currentAngle:" + progressBar.sweepAngle);
        // Divides the angle by the degrees per value and rounds, e.g. a sweep of 135 with 2.7
        // degrees per value gives 50.
        progressBar.currentValue = Math.round(progressBar.sweepAngle / progressBar.degreePerValue);
        Log.e("......", "curValues:" + progressBar.sweepAngle / progressBar.degreePerValue);

    }
}
