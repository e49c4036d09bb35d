/*
 * A FrameLayout that caps its own width and height at values read from XML by shrinking the
 * measure specs before FrameLayout measures. A cap of -1, which is the default and the value when
 * no attributes are given, leaves that dimension alone.
 */
package com.obbetia.nirvana.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 可限制最大宽高的布局
 *
 */
public class MaxFrameLayout extends FrameLayout {
    private int maxWidth = -1;
    private int maxHeight = -1;
    /**
     * Sentinel compared against both caps; an attribute set to exactly -1 px also reads as unset.
     */
    private int unsetValue = -1;

    public MaxFrameLayout(Context context) {
        super(context);
    }

    public MaxFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public MaxFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxFrameLayout);

        if (a != null) {
            // getDimension returns pixels and is truncated to int here.
            maxHeight = (int) a.getDimension(R.styleable.MaxFrameLayout_mfl_height, unsetValue);
            maxWidth = (int) a.getDimension(R.styleable.MaxFrameLayout_mfl_width, unsetValue);

            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxWidth != unsetValue) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            // Width keeps its mode, so an UNSPECIFIED width spec stays unspecified and the cap
            // does not bind it.
            widthSize = Math.min(widthSize, maxWidth);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode);
        }

        if (maxHeight != unsetValue) {
            int hightMode = MeasureSpec.getMode(heightMeasureSpec);
            int hightSize = MeasureSpec.getSize(heightMeasureSpec);
            // An UNSPECIFIED height becomes AT_MOST maxHeight, so the content cannot grow past the
            // cap. Otherwise the smaller size keeps the original mode, so EXACTLY 500 with a 300
            // cap becomes EXACTLY 300.
            hightSize = hightMode == MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(hightSize, maxHeight);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(hightSize,
                    hightMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : hightMode);

        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
