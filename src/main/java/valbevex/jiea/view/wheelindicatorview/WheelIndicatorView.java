/*
 * Draws a ring with a faint full track and a white arc from the top, clockwise, proportional to
 * the value set through reDraw. reDraw stores the clamped value and requests a redraw, and onDraw
 * paints from it.
 */
package valbevex.jiea.view.wheelindicatorview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled in proportion to a value out of 1000 (the credit score times ten).
 */
public class WheelIndicatorView extends View {

    private static final int MAX_VALUE = 1000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int value;

    public WheelIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void reDraw(int value) {
        // Clamped into 0..1000, so 1200 draws a full ring and -5 draws none.
        this.value = Math.max(0, Math.min(value, MAX_VALUE));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        // Inset by the stroke width so the centred stroke stays inside the view with half a stroke
        // to spare.
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // White at low alpha for the unfilled track.
        paint.setColor(0x33FFFFFF);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        // Starts at -90 degrees, the top of the circle, and sweeps clockwise. A value of 500
        // sweeps 180 degrees, ending at the bottom.
        canvas.drawArc(bounds, -90, 360f * value / MAX_VALUE, false, paint);
    }
}
