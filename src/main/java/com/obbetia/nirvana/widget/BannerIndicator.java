/*
 * Extends CircleIndicator so that one dot is highlighted per real page of a ViewPager whose
 * positions may run past the page count, using position modulo pageCount. It can also advance
 * pages on its own. An AutoScrollThread wakes every 4 seconds and calls postScrollTask. While
 * autoScrolling is true, that posts a fresh BannerAutoScroll runnable to the pager and removes the
 * previous one. setViewPager has to run before startAutoScroll, because pageCount starts at 0.
 * Pausing only clears the flag, while stopping ends the thread.
 */
package com.obbetia.nirvana.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自动滑动的指示器
 *
 */

public class BannerIndicator extends CircleIndicator {

    private int selectedPosition;
    private BannerIndicator.AutoScrollThread autoScrollThread;
    /**
     * Index of the dot that is currently highlighted; after onPageSelected it lies in 0 to
     * pageCount-1.
     */
    private int currentIndex = 0;
    private Runnable scrollTask;
    /**
     * Volatile because it is written on the caller's thread and read by the worker thread in
     * postScrollTask.
     */
    private volatile boolean autoScrolling;
    private int pageCount = 0;


    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerIndicator(Context context) {
        super(context);
    }

    /**
     * Runs on the worker thread. Each call removes the runnable posted by the previous call before
     * posting a new one, so at most one task created here is pending at a time.
     */
    private synchronized void postScrollTask() {
        if (!autoScrolling) {
            return;
        }

        if (scrollTask != null) {
            viewPager.removeCallbacks(scrollTask);
        }
        scrollTask = new BannerAutoScroll(this);
        viewPager.post(scrollTask);
    }


    /**
     * Does nothing until setViewPager has supplied a positive page count. A new thread starts only
     * when none is alive and running, so a repeated call or a resume after pause just sets the
     * flag again.
     */
    public void startAutoScroll() {
        if (pageCount < 1) {
            return;
        }
        if (autoScrollThread == null || !autoScrollThread.isAlive() || autoScrollThread.stopped) {
            autoScrollThread = new BannerIndicator.AutoScrollThread(this);
            autoScrollThread.start();
        }
        autoScrolling = true;
    }

    /**
     * The stopped flag ends the loop, and interrupt cuts the current sleep short. When no thread
     * exists this does nothing, and autoScrolling keeps its value.
     */
    public void stopAutoScroll() {
        if (autoScrollThread != null) {
            autoScrolling = false;
            autoScrollThread.stopped = true;
            autoScrollThread.interrupt();
            autoScrollThread = null;
        }
    }

    /**
     * The thread keeps running, and its ticks are ignored in postScrollTask until startAutoScroll
     * sets the flag again.
     */
    public synchronized void pauseAutoScroll() {
        autoScrolling = false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    boolean userScrolling = false;

    @Override
    public void onPageScrollStateChanged(int state) {
        userScrolling = state == ViewPager.SCROLL_STATE_DRAGGING || state == ViewPager.SCROLL_STATE_SETTLING;
    }

    @Override
    public void onPageSelected(int position) {
        if (viewPager == null || pageCount <= 0) {
            return;
        }
        selectedPosition = position;
        // With pageCount 3, position 7 gives dot 1.
        final int index = position % pageCount;

        // A stored index past the last dot, for example one left from an earlier, larger page
        // count, resets every dot; otherwise only the previous dot is reset.
        if (currentIndex > getChildCount() - 1) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setBackgroundResource(unselectedBackgroundResId);
            }
        } else {
            getChildAt(currentIndex).setBackgroundResource(unselectedBackgroundResId);
        }
        View currentView = getChildAt(index);
        if (currentView != null) {
            currentView.setBackgroundResource(selectedBackgroundResId);
        }
        currentIndex = index;
    }


    /**
     * The dots are rebuilt for pageCount. Removing the listener before adding it keeps repeated
     * calls from registering it twice. The current item is highlighted immediately, because no
     * page-change event has fired yet.
     */
    public void setViewPager(ViewPager viewPager, int pageCount) {
        this.viewPager = viewPager;
        this.pageCount = pageCount;
        int curItem = this.viewPager.getCurrentItem();
        createIndicators(pageCount);
        this.viewPager.removeOnPageChangeListener(this);
        this.viewPager.addOnPageChangeListener(this);
        onPageSelected(curItem);
    }

    /**
     * auto scroll thread
     *
     */
    private static class AutoScrollThread extends Thread {
        BannerIndicator indicator;
        private volatile boolean stopped;

        AutoScrollThread(BannerIndicator indicator) {
            this.indicator = indicator;
        }

        @Override
        public void run() {
            super.run();
            // The thread sleeps 4000 ms before each tick, so the first scroll comes 4 seconds
            // after start. Any exception, including the interrupt from stopAutoScroll, ends the
            // loop silently.
            try {
                while (!stopped) {
                    Thread.sleep(4 * 1000);
                    indicator.postScrollTask();
                }
            } catch (Exception e) {
            }
            indicator = null;
        }
    }

}
