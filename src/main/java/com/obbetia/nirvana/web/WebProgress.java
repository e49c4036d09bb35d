/*
 * Draws a solid bar from the left edge whose width is the given share of the view's width, and
 * repaints whenever the progress changes.
 */
package com.obbetia.nirvana.web;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin line across the top of a web page that fills as the page loads.
 */
public class WebProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#3D7EFF"));
    }

    /**
     * 0 to 100.
     */
    public void setProgress(int progress) {
        // Values outside 0 to 100 are clamped, so -5 draws nothing and 150 draws a full bar.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width scales linearly: a 1080 px wide view at 40 shows a 432 px bar.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
