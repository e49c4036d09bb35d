/*
 * Scroll view that leaves mostly horizontal drags to its children and reports its vertical scroll
 * to a listener, both as an absolute y and as a fraction of the scrollable range.
 */
package valbevex.jiea.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewExtend extends ScrollView {
    private float xDistance, yDistance, xLast, yLast;

    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Totals restart on each down, so every gesture is judged on its own.
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:

                final float curX = ev.getX();
                final float curY = ev.getY();

                // Absolute steps are summed, so back-and-forth motion still counts toward its
                // axis.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // 横向滑动为主时不拦截，交给子View处理
                if (xDistance > yDistance) {
                    return false;
                }

        }

        return super.onInterceptTouchEvent(ev);
    }

    private OnScrollListener mOnScrollListener;

    /**
     * The range is the first child's height minus the view's inner height, never negative; a 1500
     * px child in a 500 px view with no padding gives 1000.
     */
    private int getMaxScrollRange() {
        if (getChildCount() > 0) {
            int ht = getChildAt(0).getHeight();
            ht -= getHeight() - getPaddingBottom() - getPaddingTop();
            return Math.max(0, ht);
        }
        return 0;
    }

    @Override
    public void computeScroll() {
        // Runs on every frame where scroll is computed, so the listener may get the same values
        // more than once. With nothing to scroll it reports 0; otherwise scrollY 250 of 1000
        // reports 0.25.
        super.computeScroll();
        if (mOnScrollListener != null) {
            int max = getMaxScrollRange();
            if (max == 0) {
                mOnScrollListener.scroll(0, 0);
            } else {
                float scrollPercent = getScrollY() * 1.0f / max;
                mOnScrollListener.scroll(scrollPercent, getScrollY());//处理滚动出来距离
            }
        }
    }

    public interface OnScrollListener {
        void scroll(float scrollPercent, int currentY);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public OnScrollListener getOnScrollListener() {
        return mOnScrollListener;
    }


}
