/*
 * A ViewPager whose swiping can be switched off and whose scroller can be replaced by a
 * DurationScroller set to 500 ms, both chosen through XML attributes. When scrollable is false,
 * both touch hooks return false, so swipes never change the page, while setCurrentItem still
 * changes it in code. setCurrentItem(int) always jumps without animation.
 */
package com.obbetia.nirvana.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import java.lang.reflect.Field;

/**
 * 可配置滑动速度、是否可以滑动
 */
public class CustomViewPager extends ViewPager {

    /**
     * Defaults to true when read from XML, but stays false when no attributes are given, since the
     * field default is false.
     */
    private boolean scrollable;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomViewPager);
            boolean customScroller = a.getBoolean(R.styleable.CustomViewPager_custom_scroller, false);
            scrollable = a.getBoolean(R.styleable.CustomViewPager_scrollable, true);
            if (customScroller) initScroller();
            a.recycle();
        }
    }

    private void initScroller(){
        try {
            // Swaps the private mScroller field by reflection. If the field is missing or
            // inaccessible, the exception is printed and the stock scroller stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            // initialize new Scroller object
            DurationScroller scroller = new DurationScroller(getContext(),
                    new DecelerateInterpolator());
            scroller.setDuration(500);
            // replace the default Scroller with the new one
            field.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets touch events go to the children and keeps the pager from starting a
        // drag.
        if (scrollable) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public void setCurrentItem(int pos, boolean smoothScroll) {
        super.setCurrentItem(pos, smoothScroll);
    }

    public void setPagingEnabled(boolean enabled) {
        this.scrollable = enabled;
    }

    @Override
    public void setCurrentItem(int pos) {
        // Forces smoothScroll to false, while the two-argument overload passes the caller's choice
        // through.
        super.setCurrentItem(pos, false);
    }

}
