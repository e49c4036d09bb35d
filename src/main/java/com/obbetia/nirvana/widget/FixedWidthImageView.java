/*
 * An image view that keeps its given width and derives an exact height from the drawable's minimum
 * height over its minimum width.
 */
package com.obbetia.nirvana.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class FixedWidthImageView extends AppCompatImageView {
    public FixedWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            int iw = d.getMinimumWidth();
            int ih = d.getMinimumHeight();
            // For example, a width of 1080 with a 1920x1080 drawable gives 1080 x 0.5625 = 607.5,
            // truncated to 607.
            int ivh = (int) (MeasureSpec.getSize(widthMeasureSpec) * ((float) ih /(float) iw));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(ivh, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
