/*
 * Slides the floating layout in from the right and marks the fragment's animation state as shown
 * when it starts. SlideInAnimationListener sets the state back to idle once the animation ends.
 */
package com.talrerix.qz.app.ui.home;

import valbevex.jiea.R;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SlideInRunnable implements Runnable {
    final HomeFragment homeFragment;

    SlideInRunnable(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run() {
        // The state is set before the animation begins, so it reflects the running slide-in.
        homeFragment.animState = homeFragment.stateShown;

        Animation animation = AnimationUtils.loadAnimation(homeFragment.getContext(), R.anim.home_res_slide_in_right);
        animation.setAnimationListener(new SlideInAnimationListener(SlideInRunnable.this));
        homeFragment.animFloatLayout.startAnimation(animation);
    }
}
