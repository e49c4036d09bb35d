/*
 * Paints a green check mark as two round-capped strokes, placed as fractions of the view's size so
 * it scales with any layout.
 */
package valbevex.jiea.view.sweetAlert;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The check mark shown when a call ended well.
 */
public class SuccessTickView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Opaque green; the alpha byte is FF.
        paint.setColor(0xFFA5DC86);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The stroke is a twelfth of the smaller side, so a 120 by 120 view draws 10 px lines.
        paint.setStrokeWidth(Math.min(w, h) / 12f);
        // The short leg runs down-right from (22%, 52%) to (42%, 72%), and the long leg runs
        // up-right from there to (80%, 30%).
        canvas.drawLine(w * 0.22f, h * 0.52f, w * 0.42f, h * 0.72f, paint);
        canvas.drawLine(w * 0.42f, h * 0.72f, w * 0.80f, h * 0.30f, paint);
    }

    public interface onAnimationEndListener {
        void onAnimationEnd();
    }
}
