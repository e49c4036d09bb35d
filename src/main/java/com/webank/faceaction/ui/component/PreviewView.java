/*
 * Stacks three children in a FrameLayout: the camera SurfaceView, a small translucent focus
 * square, and a full-size ImageView for a still frame. The camera draws through getHolder, focusAt
 * positions the square, and the blur methods set, show and hide the still image.
 */
package com.webank.faceaction.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 摄像头预览：SurfaceView上叠加对焦点和模糊的最后一帧
 */
public class PreviewView extends FrameLayout {
    /**
     * Side of the focus square in raw pixels, not dp.
     */
    private static final int FOCUS_SIZE = 40;
    private final SurfaceView surfaceView;
    private final View focusView;
    private final ImageView blurImageView;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        focusView = new View(context);
        focusView.setBackgroundColor(Color.argb(96, 255, 255, 255));
        focusView.setVisibility(GONE);
        addView(focusView, new LayoutParams(FOCUS_SIZE, FOCUS_SIZE));
        blurImageView = new ImageView(context);
        blurImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        blurImageView.setVisibility(GONE);
        // Added last so that, when visible, it is drawn over both the preview and the focus
        // square.
        addView(blurImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceHolder getHolder() {
        return surfaceView.getHolder();
    }

    public void focusAt(int x, int y) {
        LayoutParams params = (LayoutParams) focusView.getLayoutParams();
        // The margins place the square's top-left corner so its centre lands on (x, y); x=320
        // gives a left margin of 300. The coordinates are used as given, with no scaling from
        // preview size to view size.
        params.leftMargin = x - FOCUS_SIZE / 2;
        params.topMargin = y - FOCUS_SIZE / 2;
        focusView.setLayoutParams(params);
        focusView.setVisibility(VISIBLE);
    }

    public void setBlurImageView(Bitmap bitmap) {
        // The bitmap is shown as given, and it stays hidden until showBlurImage.
        blurImageView.setImageBitmap(bitmap);
    }

    public void showBlurImage() {
        blurImageView.setVisibility(VISIBLE);
    }

    public void hideBlurImage() {
        blurImageView.setVisibility(GONE);
    }
}
