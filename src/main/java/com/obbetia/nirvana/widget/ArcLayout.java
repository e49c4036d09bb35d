/*
 * FrameLayout that clips its children to a shape with one curved edge. Arc height, crop direction
 * and edge position are read from XML into ArcAttributes at construction. Each size change with
 * positive width and height rebuilds arcPath from the measured size. dispatchDraw then draws the
 * children into an offscreen layer and clears every pixel outside that path. On API 21 and later,
 * when cropOutward is false, the view also gets an ArcOutlineProvider and has its stored elevation
 * applied again.
 */
package com.obbetia.nirvana.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class ArcLayout extends FrameLayout {
    private ArcAttributes attributes;
    /**
     * Stays null until the first size change with positive width and height. While it is null,
     * dispatchDraw leaves the children unclipped.
     */
    Path arcPath;
    private PorterDuffXfermode xfermode;
    private Paint paint;
    /**
     * Measured size saved in onSizeChanged; buildArcPath reads only these fields, not getWidth or
     * getHeight.
     */
    private int viewHeight = 0, viewWidth = 0;

    public ArcLayout(Context context) {
        this(context, null);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Called from the three-argument constructor, which the other two chain to. The elevation is
     * read right after construction and kept in attributes so onSizeChanged can apply it again.
     */
    public void init(Context context, AttributeSet attrs) {
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        attributes = new ArcAttributes(context, attrs);
        attributes.setElevation(ViewCompat.getElevation(this));
        // Below API 18 the view draws with a software layer.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

    }

    public ArcLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // saveLayer gives an offscreen buffer, so the CLEAR draw erases only the children's pixels
        // in that layer and not whatever lies under the view. restoreToCount then composites the
        // result back.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        paint.setXfermode(xfermode);
        if (arcPath != null) {
            // The inverse fill clears everything outside the path; the fill type is then restored.
            arcPath.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.drawPath(arcPath, paint);
            arcPath.setFillType(Path.FillType.WINDING);
        }
        canvas.restoreToCount(saveCount);
        // The xfermode is set only around the clearing draw and removed afterwards, so the reused
        // paint carries no mode between frames.
        paint.setXfermode(null);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // A zero width or height skips the rebuild, and arcPath keeps whatever it held before.
        if (viewWidth > 0 && viewHeight > 0) {
            arcPath = buildArcPath();
            ViewCompat.setElevation(ArcLayout.this, attributes.getElevation());
            if (Build.VERSION.SDK_INT >= 21) {
                // The outline provider is installed only for the inward crop (cropOutward false);
                // the outward crop sets elevation alone.
                if (!attributes.isCropOutward()) {
                    ViewCompat.setElevation(ArcLayout.this, attributes.getElevation());
                    setOutlineProvider(new ArcOutlineProvider(this));
                }
            }
        }
    }


    /**
     * Returns a closed path covering the part that stays visible. Take the bottom edge with height
     * 200 and arcHeight 20. With the outward crop, the corners stay at 200 and the control point
     * is at 160, so the curve's midpoint is at 0.25*200 + 0.5*160 + 0.25*200 = 180, which hollows
     * the edge inward. Otherwise the corners sit at 180 and the control point at 220, giving a
     * midpoint of 200, so the edge bulges to the border. Any position value other than 0 to 3
     * returns an empty path.
     */
    private Path buildArcPath() {
        Path path = new Path();
        float arcHeight = attributes.getArcHeight();
        switch (attributes.getArcPosition()) {
            // arc on the bottom edge
            case 0:
                if (attributes.isCropOutward()) {
                    path.moveTo(0, 0);
                    path.lineTo(0, viewHeight);
                    // viewWidth / 2 is integer division, so for a width of 301 the control point
                    // sits at x 150.
                    path.quadTo(viewWidth / 2, viewHeight - arcHeight * 2,
                            viewWidth, viewHeight);
                    path.lineTo(viewWidth, 0);
                    path.close();
                } else {
                    path.moveTo(0, 0);
                    path.lineTo(0, viewHeight - arcHeight);
                    path.quadTo(viewWidth / 2, viewHeight + arcHeight,
                            viewWidth, viewHeight - arcHeight);
                    path.lineTo(viewWidth, 0);
                    path.close();
                }
                break;

            // arc on the top edge
            case 1:
                if (attributes.isCropOutward()) {
                    path.moveTo(0, viewHeight);
                    path.lineTo(0, 0);
                    path.quadTo(viewWidth / 2, arcHeight * 2, viewWidth, 0);
                    path.lineTo(viewWidth, viewHeight);
                    path.close();
                } else {
                    path.moveTo(0, arcHeight);
                    path.quadTo(viewWidth / 2, -arcHeight, viewWidth, arcHeight);
                    path.lineTo(viewWidth, viewHeight);
                    path.lineTo(0, viewHeight);
                    path.close();
                }
                break;

            // arc on the left edge
            case 2:
                if (attributes.isCropOutward()) {
                    path.moveTo(viewWidth, 0);
                    path.lineTo(0, 0);
                    path.quadTo(arcHeight * 2, viewHeight / 2, 0, viewHeight);
                    path.lineTo(viewWidth, viewHeight);
                    path.close();
                } else {
                    path.moveTo(viewWidth, 0);
                    path.lineTo(arcHeight, 0);
                    path.quadTo(-arcHeight, viewHeight / 2, arcHeight, viewHeight);
                    path.lineTo(viewWidth, viewHeight);
                    path.close();
                }
                break;

            // arc on the right edge
            case 3:
                if (attributes.isCropOutward()) {
                    path.moveTo(0, 0);
                    path.lineTo(viewWidth, 0);
                    path.quadTo(viewWidth - arcHeight * 2, viewHeight / 2,
                            viewWidth, viewHeight);
                    path.lineTo(0, viewHeight);
                    path.close();
                } else {
                    path.moveTo(0, 0);
                    path.lineTo(viewWidth - arcHeight, 0);
                    path.quadTo(viewWidth + arcHeight, viewHeight / 2,
                            viewWidth - arcHeight, viewHeight);
                    path.lineTo(0, viewHeight);
                    path.close();
                }
                break;
            default:
                break;
        }
        return path;
    }

    /**
     * Values are read once from XML. arc_height is in pixels and defaults to 10dp.
     * arc_cropDirection 0, the default, gives cropOutward true, and any other value gives false.
     * arc_position defaults to 0, the bottom edge. Elevation does not come from XML; init sets it.
     */
    public static class ArcAttributes {
        private boolean cropOutward;
        private float arcHeight;
        private int arcPosition;
        private float elevation;

        ArcAttributes(Context context, AttributeSet attrs) {
            this.cropOutward = true;
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.ArcLayout, 0, 0);
            this.arcHeight = ta.getDimension(
                    R.styleable.ArcLayout_arc_height, dpToPx(context, 10));

            this.cropOutward = ta.getInt(
                    R.styleable.ArcLayout_arc_cropDirection, 0) == 0;
            this.arcPosition = ta.getInt(
                    R.styleable.ArcLayout_arc_position, 0);
            ta.recycle();
        }

        /**
         * Converts using the display density; for example, 10dp at density 3.0 gives 30px.
         */
        private static float dpToPx(Context context, int dp) {
            Resources r = context.getResources();
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                    r.getDisplayMetrics());
        }

        public float getElevation() {
            return elevation;
        }

        public int getArcPosition() {
            return arcPosition;
        }

        public boolean isCropOutward() {
            return cropOutward;
        }

        public void setElevation(float elevation) {
            this.elevation = elevation;
        }

        public float getArcHeight() {
            return arcHeight;
        }
    }
}
