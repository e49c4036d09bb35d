/*
 * A FrameLayout that paints a filled shape behind its children. The shape is a rounded rectangle
 * whose top-left and bottom-right corners are squared off by overlapping squares, so only the
 * top-right and bottom-left corners stay rounded. onSizeChanged builds the three rectangles from
 * the current size and radius, onDraw fills them with one paint, and the setters update the paint
 * or the rectangles and request a redraw.
 */
package com.obbetia.nirvana.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundView extends FrameLayout{
    Paint fillPaint;

    private int fillColor;

    private float cornerRadius;

    private RectF contentRect;

    private RectF topLeftRect;

    private RectF bottomRightRect;

    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initAttrs(context, attrs);
    }

    public RoundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // A ViewGroup skips onDraw by default, so without this the shape would never be painted.
        setWillNotDraw(false);
        // With no attributes the defaults are 12 px and yellow; when read from XML, the color
        // default is white instead.
        if (attrs == null) {
            cornerRadius = 12;
            fillColor = Color.YELLOW;
        } else {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
            cornerRadius = a.getDimension(R.styleable.RoundView_rv_radius, 12);
            fillColor = a.getColor(R.styleable.RoundView_rv_color, Color.WHITE);
            a.recycle();
        }

        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // onDraw runs before the children are dispatched, so the shape lies beneath them.
        canvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, fillPaint);
        // Each square covers one corner's radius-sized area. For a 200x100 view with radius 12,
        // the squares are (0,0)-(12,12) and (188,88)-(200,100), filling in those two rounded
        // corners.
        canvas.drawRect(topLeftRect, fillPaint);
        canvas.drawRect(bottomRightRect, fillPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int viewHeight = getHeight();
        int viewWidth = getWidth();

        // The rectangles are recreated on each size change and capture the radius in effect at
        // that moment.
        contentRect = new RectF(0, 0, viewWidth, viewHeight);
        topLeftRect = new RectF(0, 0, cornerRadius, cornerRadius);
        bottomRightRect = new RectF(viewWidth - cornerRadius, viewHeight - cornerRadius,
                viewWidth, viewHeight);
    }

    public void setColor(@ColorInt int color) {
        fillColor = color;
        fillPaint.setColor(color);
        // postInvalidate may be called from any thread, unlike invalidate.
        this.postInvalidate();
    }

    public void setRadius(float radiusPx) {
        cornerRadius = radiusPx;
        // Before the first size change the rectangles are still null, so only the field is updated
        // and onSizeChanged picks it up later.
        if (topLeftRect != null) {
            topLeftRect.set(0, 0, radiusPx, radiusPx);
            bottomRightRect.set(getWidth() - radiusPx, getHeight() - radiusPx,
                    getWidth(), getHeight());
        }
        this.postInvalidate();
    }
}
