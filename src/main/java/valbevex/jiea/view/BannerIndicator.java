/*
 * Extends a circle indicator into an auto-playing banner: a background LoopThread asks for the
 * next page every 2000 ms, playNext posts that step to the UI thread and skips it while the user
 * drags or the pager settles, and onPageSelected maps the pager position onto one of count dots.
 * setViewPager must run before startLoop, since playNext reads the pager.
 */
package valbevex.jiea.view;

import com.obbetia.nirvana.widget.CircleIndicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class BannerIndicator extends CircleIndicator {

    private int mCurrentPosition = 0;
    private LoopThread loopThread;
    private int count = 0;
    /**
     * Written by the scroll-state callback and read inside playNext's posted runnable, both on the
     * UI thread.
     */
    boolean scrolling = false;

    private void playNext() {
        post(new Runnable() {
            @Override
            public void run() {
                if (!scrolling) {
                    int cur = viewPager.getCurrentItem();
                    viewPager.setCurrentItem(cur + 1, true);
                }
            }
        });
    }

    public BannerIndicator(Context context) {
        super(context);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {
        scrolling = (i == ViewPager.SCROLL_STATE_DRAGGING || i == ViewPager.SCROLL_STATE_SETTLING);
    }

    @Override
    public void onPageSelected(int i) {
        if (viewPager == null || count <= 0) return;

        // The pager position may run past the dot count, so it wraps; with count 3, page 7 lights
        // dot 1.
        final int pos = (i % count);

        getChildAt(mCurrentPosition).setBackgroundResource(unselectedBackgroundResId);
        getChildAt(pos).setBackgroundResource(selectedBackgroundResId);
        //indicator显示当前内容页索引，mCurrentPosition是当前索引
        mCurrentPosition = pos;
    }

    public void setViewPager(ViewPager viewPager, int adapterCount) {
        this.viewPager = viewPager;
        count = adapterCount;
        mCurrentPosition = this.viewPager.getCurrentItem() % adapterCount;
        createIndicators(adapterCount);
        // Removing first keeps this listener registered only once when a pager is set again.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        onPageSelected(mCurrentPosition);
    }

    public void startLoop() {
        stopLoop();
        loopThread = new LoopThread(this);
        loopThread.start();
    }

    public void stopLoop() {
        if (loopThread != null) {
            // Interrupting wakes the sleep with an exception, which ends the loop.
            loopThread.interrupt();
            loopThread = null;
        }
    }

    private static class LoopThread extends Thread {
        BannerIndicator indicator;

        LoopThread(BannerIndicator indicator) {
            this.indicator = indicator;
        }

        @Override
        public void run() {
            super.run();
            while (true) {
                try {
                    indicator.playNext();
                    Thread.sleep(2000);
                } catch (Exception e) {
                    e.printStackTrace();
                    indicator = null;
                    break;
                }
            }
        }
    }
}
