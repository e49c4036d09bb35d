/*
 * Draws an arc progress indicator whose sweep is centered on the top of a circle, with optional
 * title and content text stacked around the circle's center. Size and look come from XML
 * attributes read once in initAttributes. onMeasure derives a wrap-content size from the angle,
 * radius and stroke widths, filling in the radius if it was not given. onSizeChanged then builds
 * the arc rectangles, start angle, gradient and center from that radius. onDraw paints text and
 * arcs from this state, and setProgress and the text setters only update fields and request a
 * redraw.
 */
package com.obbetia.nirvana.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public class XArcProgressBar extends View {

    public XArcProgressBar(Context context) {
        this(context, null);
    }

    public XArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private Paint bgPaint, progressPaint, dashPaint, linePaint;
    private Paint titlePaint,contentPaint;

    /**
     * Turns on anti-aliasing and bitmap filtering for everything drawn on the canvas in onDraw.
     */
    private PaintFlagsDrawFilter drawFilter;
    /**
     * Square bounds built in onSizeChanged; onDraw needs them, so it depends on onSizeChanged
     * having run first.
     */
    private RectF bgRect, progressRect, dashRect;
    //bg,progress颜色
    private int bgColor, progressColor1, progressColor2, progressColor3;
    //bg,progress 画笔宽度
    private float bgWidth, progressWidth;
    //虚线画笔宽度，虚线间的间距
    private float dashWidth, dashSpace;
    //圆弧半径
    private float radius;

    //顺时针扫描开始位置
    //max扫描总角度
    private float startAngle, maxAngle;
    //当前进度
    private float progress;
    //超出左右部分的偏移量
    private float offsetX;

    /**
     * Center for the text, set in onSizeChanged; centerY copies centerX because the arc bounds are
     * square and start at the same offset on both axes.
     */
    private float centerX,centerY;
    private float titleTextSize,contentTextSize;
    private String titleText,contentText;
    private int titleTextColor,contentTextColor;
    /**
     * Gap between title and content, applied only when both are non-empty.
     */
    private float textSpace;
    private float titleTextHeight;
    private float contentTextHeight;
    /**
     * Distance from the top of a text line to its baseline, equal to minus the ascent; adding it
     * to a line's top y gives the y to pass to drawText.
     */
    private float titleTextBaseline;
    private float contentTextBaseline;

    public String getContentText() {
        return contentText;
    }

    public String getTitleText() {
        return titleText;
    }

    /**
     * Reads every styled attribute and builds the paints and text metrics. A radius of 0, the
     * default, is resolved later in onMeasure.
     */
    private void initAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.XArcProgressBar);
        bgColor = ta.getColor(R.styleable.XArcProgressBar_xapb_bg_color, Color.WHITE);
        progressColor1 = ta.getColor(R.styleable.XArcProgressBar_xapb_progress_color1, Color.BLUE);
        progressColor2 = ta.getColor(R.styleable.XArcProgressBar_xapb_progress_color2, Color.BLUE);
        progressColor3 = ta.getColor(R.styleable.XArcProgressBar_xapb_progress_color3, Color.BLUE);
        maxAngle = ta.getFloat(R.styleable.XArcProgressBar_xapb_max_angle, 360f);
        bgWidth = ta.getDimension(R.styleable.XArcProgressBar_xapb_bg_width, 3);
        progressWidth = ta.getDimension(R.styleable.XArcProgressBar_xapb_progress_width, 3);
        radius = ta.getDimension(R.styleable.XArcProgressBar_xapb_radius, 0);
        dashSpace = ta.getDimension(R.styleable.XArcProgressBar_xapb_dash_space, 3);
        dashWidth = ta.getDimension(R.styleable.XArcProgressBar_xapb_dash_width, 3);
        titleTextSize = ta.getDimension(R.styleable.XArcProgressBar_xapb_title_text_size, 20f);
        contentTextSize = ta.getDimension(R.styleable.XArcProgressBar_xapb_content_text_size, 20f);
        titleText = ta.getString(R.styleable.XArcProgressBar_xapb_title_text);
        contentText = ta.getString(R.styleable.XArcProgressBar_xapb_content_text);
        titleTextColor = ta.getColor(R.styleable.XArcProgressBar_xapb_title_text_color, Color.BLUE);
        contentTextColor = ta.getColor(R.styleable.XArcProgressBar_xapb_content_text_color, Color.BLUE);
        textSpace = ta.getDimension(R.styleable.XArcProgressBar_xapb_text_space_size, 20f);

        ta.recycle();

        // Flag 0 means no paint flags are cleared, while anti-alias and bitmap filtering are added
        // to each draw.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1.0f);
        //画笔颜色为红色
        linePaint.setColor(Color.RED);
        //设置线帽样式
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeCap(Paint.Cap.ROUND);
        dashPaint.setStrokeWidth(dashWidth);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(bgWidth);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        // White works as "no background": the paint keeps its default color, and onDraw skips the
        // background arc entirely.
        if (bgColor != Color.WHITE) {
            bgPaint.setColor(bgColor);
        }

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(progressWidth);

        titlePaint = new Paint();
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setColor(titleTextColor);
        titlePaint.setTextAlign(Paint.Align.CENTER);


        contentPaint = new Paint();
        contentPaint.setTypeface(Typeface.DEFAULT_BOLD);
        contentPaint.setTextSize(contentTextSize);
        contentPaint.setColor(contentTextColor);
        contentPaint.setTextAlign(Paint.Align.CENTER);
        //设置字体为粗体
        contentPaint.setFakeBoldText(true);

        // For example, with an ascent of -18 and a descent of 5, the text height is 23 and the
        // baseline sits 18 below the top.
        final Paint.FontMetrics fontMetrics = titlePaint.getFontMetrics();
        titleTextHeight = fontMetrics.descent - fontMetrics.ascent;
        final float top = 0;
        titleTextBaseline = top - fontMetrics.ascent;

        final Paint.FontMetrics fontMetrics1 = contentPaint.getFontMetrics();
        contentTextHeight = fontMetrics1.descent - fontMetrics1.ascent;
        contentTextBaseline = top - fontMetrics1.ascent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        canvas.save();
        // onSizeChanged may lay the geometry out in a width wider than the view; shifting left by
        // half the excess centers it in the real bounds.
        canvas.translate(-offsetX,0);
        float titleHeight = TextUtils.isEmpty(titleText) ? 0 : titleTextHeight;
        float contentHeight = TextUtils.isEmpty(contentText) ? 0 : contentTextHeight;
        float space = 0;
        if (!TextUtils.isEmpty(titleText) && !TextUtils.isEmpty(contentText)) {
            space = textSpace;
        }
        // The title and content block is centered on centerY; for example, heights 23 and 30 with
        // a 20 gap total 73, so the block starts 36.5 above the center.
        float totalTextHeight = contentHeight + titleHeight + space;
        if (!TextUtils.isEmpty(titleText)){
            canvas.drawText(titleText,centerX,(centerY - totalTextHeight / 2) + titleTextBaseline,titlePaint);
        }
        if (!TextUtils.isEmpty(contentText)) {
            String contentStr = contentText;
            if (TextUtils.isDigitsOnly(contentText)) {
                // Digit-only content counts up with progress: "1000" at half the max angle prints
                // "500", and Math.min caps it at the full value. The %,d format adds grouping
                // separators.
                contentStr = String.format("%,d", (int) (Double.parseDouble(contentText) * Math.min(progress / maxAngle, 1)));
            }
            canvas.drawText(contentStr, centerX, (centerY - totalTextHeight / 2) + titleHeight + space + contentTextBaseline, contentPaint);
        }
        if (bgColor != Color.WHITE) {
            canvas.drawArc(bgRect, startAngle, maxAngle, false, bgPaint);
        }
        // Sweep is the progress angle in degrees from startAngle; it shares the background's
        // bounds, so it lies on the same ring.
        canvas.drawArc(progressRect, startAngle, progress, false, progressPaint);
        // The dashed gradient arc follows the same sweep on the smaller inner rectangle.
        canvas.drawArc(dashRect, startAngle, progress, false, dashPaint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = widthSize, height = heightSize;

        // Only a non-exact width is computed here; an EXACTLY spec keeps the given size.
        if (widthMode != MeasureSpec.EXACTLY) {
            if (maxAngle == 0) {
                width = 0;
            } else {
                // With no radius attribute, wrap-content width falls back to a 200 px radius,
                // stored in the field for the later steps.
                if (radius == 0)
                    radius = 200;

                float maxWidth = Math.max(bgWidth, progressWidth);
                float halfWidth = maxWidth / 2;
                float bgcOffset = halfWidth + radius;
                float mAngle = maxAngle % 180;
                float tAngle = maxAngle % 360;
                if (maxAngle < 180) {
                    float pcOffset = (float) (int) (maxWidth - Math.sin(Math.toRadians(tAngle / 2)) * maxWidth);
                    // Under half a turn, the width is the chord 2·(r+half stroke)·sin(angle/2)
                    // plus cap padding. For example, radius 100, stroke 10 and 120 degrees give
                    // 181.87 plus 1, so 183.
                    width = (int) Math.ceil(bgcOffset * Math.sin(Math.toRadians(mAngle / 2)) * 2 + pcOffset);
                } else {
                    // From 180 degrees up, the arc spans the full diameter plus stroke: radius 100
                    // and stroke 10 give 210.
                    width = (int) Math.ceil((halfWidth + radius) * 2);
                }
            }
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            if (maxAngle == 0) {
                height = 0;
            } else {
                float maxWidth = Math.max(bgWidth, progressWidth);
                if (radius == 0)
                    radius = (width - maxWidth) / 2;
                float halfWidth = maxWidth / 2;
                float bgcOffset = radius + halfWidth;
                float mAngle = maxAngle % 180;
                float tAngle = maxAngle % 360;
                // At least 1 px of extra room, growing by one pixel per 20 px of stroke.
                float sSize = Math.max(1, maxWidth / 20);
                // Whole turns are measured as a full circle.
                if (tAngle == 0) {
                    tAngle = 360;
                    mAngle = 180;
                }
                // With maxAngle % 360 below 180, and not a whole turn, the height is the sagitta. Otherwise it is r plus
                // r·sin((angle-180)/2): radius 100, stroke 10 and 270 degrees give 105 + 74.25 + 1
                // + 1, so 182.
                if (tAngle < 180) {
                    float capOffset = (float) (int) (halfWidth + Math.cos(Math.toRadians(mAngle / 2)) * halfWidth);
                    // For example, radius 100, stroke 10 and 120 degrees give a sagitta of
                    // 105·(1−cos 60°) = 52.5, a cap of 7 and a slack of 1, so 61.
                    height = (int) Math.ceil(bgcOffset - Math.cos(Math.toRadians(tAngle / 2)) * bgcOffset + capOffset + sSize);
                } else {
                    float capOffset = (float) (int) (halfWidth - Math.sin(Math.toRadians(mAngle / 2)) * halfWidth);
                    height = (int) Math.ceil(bgcOffset + Math.sin(Math.toRadians(mAngle / 2)) * bgcOffset + capOffset + sSize);
                }
            }

        }

        // When both specs were exact, the radius is still derived here; for example, width 220 and
        // stroke 10 give 105.
        if (radius == 0)
            radius = (width - Math.max(bgWidth, progressWidth)) / 2;

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The dash area is the ring's outer extent; the inner dash circle shrinks by one stroke
        // and two dash spaces. For example, radius 100, stroke 10 and dash space 3 give 210, 200
        // and 184.
        float maxPaintWidth = Math.max(bgWidth, progressWidth);
        float dashAreaWidth = radius * 2 + maxPaintWidth;
        float bgAreaWidth = radius * 2;
        float pAreaWidth = bgAreaWidth - maxPaintWidth - dashSpace * 2;
        float width = w;
        // A view narrower than the outer extent is laid out as if it were that wide; for example,
        // w 200 against 210 gives offsetX 5, undone by the translate in onDraw.
        if (width < dashAreaWidth) {
            offsetX = (dashAreaWidth - width) / 2;
            width = dashAreaWidth;
        } else {
            offsetX = 0;
        }

        float bgOffset = (width - bgAreaWidth) / 2;
        float pOffset = (width - pAreaWidth) / 2;
        bgRect = new RectF(bgOffset, bgOffset, bgOffset + bgAreaWidth, bgOffset + bgAreaWidth);
        progressRect = new RectF(bgOffset, bgOffset, bgOffset + bgAreaWidth, bgOffset + bgAreaWidth);
        dashRect = new RectF(pOffset, pOffset, pAreaWidth + pOffset, pAreaWidth + pOffset);

        //设置起始值和总角度数
        float sweepAngle = maxAngle;
        // Any whole number of turns draws as a single full circle.
        if (sweepAngle > 0 && sweepAngle % 360 == 0) {
            sweepAngle = 360;
        }
        // Android measures angles clockwise from 3 o'clock, so 270 is the top; for example, 240
        // degrees starts at 150 and ends at 30, symmetric about the top.
        startAngle = 270 - sweepAngle / 2;

        float step = sweepAngle / 360;

        int[] array = new int[]{progressColor1, progressColor2, progressColor3};
        float[] position = new float[array.length];
        for (int i = 0, len = array.length; i < len; i++) {
            // Colors are spread evenly over the swept fraction; 270 degrees gives a step of 0.75
            // and stops at 0.25, 0.5 and 0.75.
            position[i] = step / array.length * (i + 1);
        }

        // The gradient runs horizontally from x 0 to the ring's diameter, so the color changes
        // left to right in screen space; MIRROR reflects it past that span.
        LinearGradient linearGradient = new LinearGradient(
                0,
                0,
                bgAreaWidth,
                0,
                array,
                position,
                Shader.TileMode.MIRROR);

        dashPaint.setShader(linearGradient);
        // Each dash is dashWidth long, followed by a gap five times that length.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashWidth * 5}, 0));
        progressPaint.setShader(linearGradient);
        centerX = width / 2;
        centerY = centerX;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
        postInvalidate();
    }

    /***
     * 当前进度step/maxStep
     * @param progress
     */
    public void setProgress(float progress) {
        // Takes a fraction and stores an angle: with a max of 270, 0.5 becomes a 135 degree sweep.
        // postInvalidate lets this be called off the UI thread.
        this.progress = maxAngle * progress;
        postInvalidate();
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        postInvalidate();
    }
}
