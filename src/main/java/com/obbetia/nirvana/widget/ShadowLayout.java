/*
 * Paints a white rounded rectangle with a blurred grey shadow behind its children, inset by the
 * shadow radius on every side. The same inset is set as padding, so children sit inside the white
 * area and the shadow has room around it.
 */
package com.obbetia.nirvana.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that draws a soft shadow behind its content; the padding leaves room for it.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new ShadowPaint(this, Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float shadowRadius;
    private final float cornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        shadowRadius = 6 * density;
        cornerRadius = 8 * density;
        setWillNotDraw(false);
        // Shadow layers on shapes need software rendering on older platform versions, which is why
        // the view uses a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, shadowPaint);
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#33000000"));
        int padding = (int) shadowRadius;
        setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        rect.set(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
        // The rectangle is drawn before super.dispatchDraw so that it and its shadow lie under the
        // children.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint);
        super.dispatchDraw(canvas);
    }
}
