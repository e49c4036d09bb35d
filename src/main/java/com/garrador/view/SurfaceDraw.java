/*
 * Holds two rectangles and strokes them over whatever lies beneath the view: the guide box in
 * white and the face box in green, each 4 pixels wide. drawSurfaceView stores both rectangles and
 * asks for a redraw, and onDraw paints whatever was last stored.
 */
package com.garrador.view;

import com.dravelin.facedetectv1small.FaceDetect.THIDFaceRect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Transparent layer over the camera preview: draws the guide box the face should fill and the
 * box of the face last detected.
 */
public class SurfaceDraw extends View {
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private THIDFaceRect guideRect;
    private THIDFaceRect faceRect;

    public SurfaceDraw(Context context) {
        this(context, null);
    }

    public SurfaceDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeWidth(4);
        guidePaint.setColor(Color.WHITE);
        facePaint.setStyle(Paint.Style.STROKE);
        facePaint.setStrokeWidth(4);
        facePaint.setColor(Color.GREEN);
    }

    public void drawSurfaceView(THIDFaceRect guideRect, THIDFaceRect faceRect) {
        this.guideRect = guideRect;
        this.faceRect = faceRect;
        // postInvalidate works from any thread, so callers off the main thread may use this
        // method.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null rectangle just leaves its box out; coordinates are drawn as view pixels with no
        // scaling.
        if (guideRect != null) {
            canvas.drawRect(guideRect.left, guideRect.top, guideRect.right, guideRect.bottom, guidePaint);
        }
        if (faceRect != null) {
            canvas.drawRect(faceRect.left, faceRect.top, faceRect.right, faceRect.bottom, facePaint);
        }
    }
}
