/*
 * An image view that keeps the height it is given and derives its width from the drawable's
 * minimum width over its minimum height.
 */
package com.obbetia.nirvana.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class FixedHeightImageView extends AppCompatImageView {
    public FixedHeightImageView(Context context) {
        super(context);
    }

    public FixedHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Drawable d = getDrawable();
        if (d != null) {
            float width = (float) d.getMinimumWidth();
            float height = (float) d.getMinimumHeight();
            // Width is the given height times the drawable's width over its height, so a 100 px
            // height and a 200x50 drawable give 400 px. The width is forced EXACTLY, while the
            // height spec passes through unchanged.
            int ivh = (int) (MeasureSpec.getSize(heightMeasureSpec) * (width / height));
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(ivh, MeasureSpec.EXACTLY);
        }
        // Without a drawable, both specs pass through untouched.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
