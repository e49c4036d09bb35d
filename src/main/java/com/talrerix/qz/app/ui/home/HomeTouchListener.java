/*
 * Schedules the floating ad to return once a touch ends; HomeScrollListener hides it while
 * scrolling.
 */
package com.talrerix.qz.app.ui.home;

import android.view.MotionEvent;
import android.view.View;

class HomeTouchListener implements View.OnTouchListener {
    final HomeFragment homeFragment;

    HomeTouchListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            homeFragment.scheduleFloatAd();
        }
        // Returning false lets the view still handle the touch, so scrolling is unaffected.
        return false;
    }
}
