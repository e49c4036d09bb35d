/*
 * Lays out a centered horizontal row of small square views, each with a drawable background, and
 * acts as a ViewPager page listener that moves the selected drawable onto the dot of the selected
 * page. createIndicators builds the row, and onPageSelected only restyles the existing children,
 * so the row needs one child per page for the highlight to line up. Scroll events are ignored.
 */
package com.obbetia.nirvana.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per page of a ViewPager; the dot of the selected page gets the selected
 * background.
 */
public class CircleIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    protected ViewPager viewPager;
    protected int selectedBackgroundResId = R.drawable.indicator_selected;
    protected int unselectedBackgroundResId = R.drawable.indicator_unselected;
    private final int indicatorSize;
    private final int indicatorMargin;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        // Converts 6 dp and 3 dp to pixels, rounding half up: at density 2.625, 15.75 becomes 16
        // and 7.875 becomes 8.
        indicatorSize = (int) (6 * density + 0.5f);
        indicatorMargin = (int) (3 * density + 0.5f);
    }

    /**
     * Replaces the dots with count unselected ones.
     */
    protected void createIndicators(int count) {
        // Existing dots are removed first, so a second call replaces the row rather than adding to
        // it; a count of zero or less leaves the row empty.
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(indicatorSize, indicatorSize);
            params.leftMargin = indicatorMargin;
            params.rightMargin = indicatorMargin;
            dot.setBackgroundResource(unselectedBackgroundResId);
            addView(dot, params);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A position with no matching child leaves every dot unselected.
            getChildAt(i).setBackgroundResource(i == position ? selectedBackgroundResId : unselectedBackgroundResId);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
