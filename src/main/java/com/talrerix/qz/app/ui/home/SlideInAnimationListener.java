/*
 * Completes a slide-in of the floating layout started by SlideInRunnable. When the animation ends,
 * it returns the fragment's animation state to idle and keeps the layout visible.
 */
package com.talrerix.qz.app.ui.home;

import android.view.View;
import android.view.animation.Animation;

class SlideInAnimationListener implements Animation.AnimationListener {
    final SlideInRunnable owner;

    SlideInAnimationListener(SlideInRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.homeFragment.animState = owner.homeFragment.stateIdle;
        // Setting VISIBLE explicitly keeps the layout shown after the animation ends, whatever its
        // visibility was before.
        owner.homeFragment.animFloatLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
