/*
 * Completes a slide-out of the floating layout. When the animation finishes, it hides the layout
 * and sets the fragment's animation state to stateShortDelay, a value distinct from idle and
 * shown.
 */
package com.talrerix.qz.app.ui.home;

import android.view.View;
import android.view.animation.Animation;

class SlideOutAnimationListener implements Animation.AnimationListener {
    final HomeFragment homeFragment;

    SlideOutAnimationListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        homeFragment.animState = homeFragment.stateShortDelay;
        // GONE removes the slid-out layout from layout passes, not just from sight.
        homeFragment.animFloatLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
