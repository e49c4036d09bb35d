/*
 * Draws a full-width track and, on top of it, a filled part from the left whose width is progress
 * divided by max of the padded width. Both go through drawBar, so they share the same end shape.
 * Both setters keep progress within 0 and max, and each one repaints.
 */
package com.obbetia.nirvana.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar drawn as a track and a filled part, with round, square or rounded ends
 * as its ShowMode says.
 */
public class XHorizontalProgressBar extends View {

    public enum ShowMode {
        ROUND, RECT, ROUND_RECT
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ShowMode showMode = ShowMode.ROUND;
    private int max = 100;
    private int progress;
    private int trackColor = Color.parseColor("#E5E5E5");
    private int progressColor = Color.parseColor("#3D7EFF");

    public XHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public XHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowMode(ShowMode showMode) {
        this.showMode = showMode;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        // Lowering max pulls an existing progress down with it: progress 80 with a new max of 50
        // becomes 50.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        paint.setColor(trackColor);
        drawBar(canvas, left, top, left + width, top + height);
        // The guard avoids dividing by a zero max and skips an empty fill; with max 200 and
        // progress 50 the fill covers a quarter of the width.
        if (max > 0 && progress > 0) {
            paint.setColor(progressColor);
            drawBar(canvas, left, top, left + width * progress / max, top + height);
        }
    }

    private void drawBar(Canvas canvas, float left, float top, float right, float bottom) {
        rect.set(left, top, right, bottom);
        float height = bottom - top;
        // The three cases differ only in corner radius: half the height gives fully round ends,
        // none gives square ends, and a quarter of the height gives slightly rounded ends.
        switch (ShowModeSwitchMap.$SwitchMap$com$obbetia$nirvana$widget$XHorizontalProgressBar$ShowMode[showMode.ordinal()]) {
            case 1:
                canvas.drawRoundRect(rect, height / 2, height / 2, paint);
                break;
            case 2:
                canvas.drawRect(rect, paint);
                break;
            case 3:
                canvas.drawRoundRect(rect, height / 4, height / 4, paint);
                break;
            default:
                break;
        }
    }
}
