package com.obbetia.nirvana.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view that draws its content rotated around its center.
 */
public class SpinView extends AppCompatImageView {
    /**
     * Degrees about the view's center, applied to the canvas in onDraw.
     */
    float rotation;
    int spinDelay;
    boolean attached;

    private Runnable spinTask;

    /**
     * Class constructor taking only a context. Use this constructor to create
     * {@link SpinView} objects from your own code.
     *
     * @param context
     */
    public SpinView(Context context) {
        super(context);
        init();
    }

    /**
     * Class constructor taking only a context and an attribute set. This
     * constructor is used by the layout engine to construct a {@link SpinView}
     * from a set of XML attributes.
     *
     * @param context
     * @param attrs   an attribute set from an XML layout.
     */
    public SpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors run this, so spinTask exists before the view can be attached and post it.
     */
    private void init() {
        spinDelay = 10;
        spinTask = new SpinRunnable(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Raised before spinTask is posted and cleared again on detach.
        attached = true;
        post(spinTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rotating before super.onDraw turns the image itself. The pivot uses integer halves, so a
        // 101 px wide view pivots at 50.
        canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
    }
}
