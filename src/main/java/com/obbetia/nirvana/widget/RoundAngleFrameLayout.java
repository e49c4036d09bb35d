/*
 * Rounds the corners of whatever the children draw by rendering them into an offscreen layer and
 * then erasing each corner outside a quarter circle. dispatchDraw saves the layer, lets
 * FrameLayout draw the children, fills the four corner paths with a DST_OUT paint and restores, so
 * the erased pixels are transparent when the layer is composited. Each corner's radius falls back
 * to the shared radius attribute and then to 0, and a radius of 0 skips that corner. The view's
 * own background is drawn before dispatchDraw and outside the layer, so it is not rounded.
 */
package com.obbetia.nirvana.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 通过内圆角画出一个带圆角的FrameLayout,进行布局.
 *
 */
public class RoundAngleFrameLayout extends FrameLayout {

    /**
     * 四个角的半径
     */
    private float topLeftRadius;
    /**
     * All radii are in pixels; with no attributes they stay 0 and every corner stays square.
     */
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    /**
     * 画笔
     */
    private Paint clearPaint;
    /**
     * Has no transfer mode, so restore composites the layer normally over what lies beneath.
     */
    private Paint layerPaint;

    public RoundAngleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout);
            float radius = a.getDimension(R.styleable.RoundAngleFrameLayout_radius, 0.0f);

            topLeftRadius = a.getDimension(R.styleable.RoundAngleFrameLayout_topLeftRadius, radius);
            topRightRadius = a.getDimension(R.styleable.RoundAngleFrameLayout_topRightRadius, radius);
            bottomLeftRadius = a.getDimension(R.styleable.RoundAngleFrameLayout_bottomLeftRadius, radius);
            bottomRightRadius = a.getDimension(R.styleable.RoundAngleFrameLayout_bottomRightRadius, radius);

            a.recycle();
        }
        clearPaint = new Paint();
        clearPaint.setColor(Color.WHITE);
        clearPaint.setAntiAlias(true);
        clearPaint.setStyle(Paint.Style.FILL);
        // DST_OUT keeps the destination only where the source is transparent, so filling with this
        // opaque paint clears the area. Only the alpha of WHITE matters here.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        layerPaint.setXfermode(null);
    }

    /**
     * The path runs from the left edge at y = r to the corner, along the top edge to x = r, then
     * back along the quarter circle, enclosing only the sliver between the corner and the arc. For
     * example, r = 20 clears the part of the 20x20 corner square lying outside the circle of
     * radius 20 centered at (20, 20).
     */
    private void drawTopLeftCorner(Canvas canvas) {
        if (topLeftRadius > 0.0f) {
            Path path = new Path();
            path.moveTo(0.0f, topLeftRadius);
            path.lineTo(0.0f, 0.0f);
            path.lineTo(topLeftRadius, 0.0f);
            RectF oval = new RectF(0.0f, 0.0f, topLeftRadius * 2.0f, topLeftRadius * 2.0f);
            // The arc starts at -90, the oval's top point where the lines ended, and sweeps
            // counterclockwise to the left point where the path began, so no connecting segment is
            // added.
            path.arcTo(oval, -90.0f, -90.0f);
            path.close();
            canvas.drawPath(path, clearPaint);
        }
    }

    private void drawTopRightCorner(Canvas canvas) {
        if (topRightRadius > 0.0f) {
            // Size is read at draw time, so corners follow the view's size without extra
            // bookkeeping.
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - topRightRadius, 0.0f);
            path.lineTo(width, 0.0f);
            path.lineTo(width, topRightRadius);
            RectF oval = new RectF(width - topRightRadius * 2.0f, 0.0f, width, topRightRadius * 2.0f);
            // Starts at 0, the oval's right point where the lines ended, and sweeps
            // counterclockwise to the top point at the path's start.
            path.arcTo(oval, 0.0f, -90.0f);
            path.close();
            canvas.drawPath(path, clearPaint);
        }
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        if (bottomLeftRadius > 0.0f) {
            int height = getHeight();
            Path path = new Path();
            path.moveTo(0.0f, height - bottomLeftRadius);
            path.lineTo(0.0f, height);
            path.lineTo(bottomLeftRadius, height);
            RectF oval = new RectF(0.0f, height - bottomLeftRadius * 2.0f, bottomLeftRadius * 2.0f, height);
            // Starts at 90, the bottom point, and sweeps clockwise to the left point at the path's
            // start.
            path.arcTo(oval, 90.0f, 90.0f);
            path.close();
            canvas.drawPath(path, clearPaint);
        }
    }

    private void drawBottomRightCorner(Canvas canvas) {
        if (bottomRightRadius > 0.0f) {
            int height = getHeight();
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - bottomRightRadius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - bottomRightRadius);
            RectF oval = new RectF(width - bottomRightRadius * 2.0f, height - bottomRightRadius * 2.0f, width, height);
            // Starts at the right point and sweeps clockwise to the bottom point at the path's
            // start.
            path.arcTo(oval, 0.0f, 90.0f);
            path.close();
            canvas.drawPath(path, clearPaint);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        //保存当前图层内容,离屏缓冲
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), layerPaint, Canvas.ALL_SAVE_FLAG);
        // The children draw into the layer first, so the corner erasing applies to their pixels.
        super.dispatchDraw(canvas);
        // The erasing must happen inside the layer; on the main canvas, DST_OUT would also clear
        // whatever the parent drew beneath.
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);
        //恢复图层
        canvas.restore();
    }
}
