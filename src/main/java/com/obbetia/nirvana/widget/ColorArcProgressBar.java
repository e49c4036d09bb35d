/*
 * Draws a gauge made of an optional thin background arc, a thick arc colored by a rotated sweep
 * gradient and drawn up to sweepAngle, an optional dashed dial arc inside it, and optional
 * centered value, hint and title text. The constructors read XML attributes first, setting the
 * gradient colors, flags and value range. initView then builds the rectangles, center point,
 * paints and shader from those fields, so a field changed later by a setter reaches the paints
 * only when initView runs again through setDiameter. setCurrentValues clamps the value, turns it
 * into an angle with degreePerValue and starts a ValueAnimator from the present sweep toward that
 * angle.
 */
package com.obbetia.nirvana.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * 带颜色渐变的ArcProgressBar
 *
 */
public class ColorArcProgressBar extends View {

    /**
     * Because no positions are given to the SweepGradient, these stops are spread evenly round the
     * full circle at 0, 1/3, 2/3 and 1. Repeating the last color keeps the final third on that
     * color instead of blending back to the first. initAttrs replaces this array before initView
     * builds the shader from it.
     */
    private int[] gradientColors = new int[]{0xFF00FF00, 0xFFFFFF00, 0xFFFF0000, 0xFFFF0000};
    /**
     * 大圆环的直径
     */
    private int diameter = 0;

    /**
     * 背景圆环的画笔
     */
    private Paint bgPaint;
    /**
     * 进度圆环的画笔
     */
    private Paint frontPaint;
    /**
     * 刻表盘度的画笔
     */
    private Paint dialPaint;
    /**
     * 内容
     */
    private Paint contentPaint;
    /**
     * 底部说明文字
     */
    private Paint hintPaint;
    /**
     * 标题
     */
    private Paint titlePaint;

    /**
     * 大圆环的画笔宽度
     */
    private float bgArcWidth = dpToPx(2);
    /**
     * 圆环的画笔宽度
     */
    private float progressWidth = dpToPx(10);
    /**
     * 刻度盘画笔宽高
     */
    private float dialWidth = dpToPx(3);
    /**
     * 内容文字大小
     */
    private float contentSize = dpToPx(50);
    /**
     * 底部说明文字大小
     */
    private float hintSize = dpToPx(14);
    /**
     * 标题文字大小
     */
    private float titleSize = dpToPx(13);
    /**
     * 最大值
     */
    private int maxValue = 60;
    /**
     * 开始的角度
     */
    private float startAngle = 135f;
    /**
     * 总共的角度
     */
    private float totalAngle = 270f;

    /**
     * Stroke is centered on the path, so this rectangle is inset from the view edge by padding,
     * the dial width and half the progress stroke.
     */
    private RectF arcRect;//外边圆圆环
    /**
     * Lies inside arcRect by a full progress stroke plus 4 dp, so the dashed dial stays clear of
     * the thick arc.
     */
    private RectF dialRect;//刻表盘圆环
    /**
     * Reused on every frame to rotate the sweep gradient about the center.
     */
    private Matrix matrix;
    private SweepGradient sweepShader;
    private PaintFlagsDrawFilter drawFilter;
    /**
     * Kept so that a new setCurrentValues can cancel the running animation before it starts
     * another.
     */
    private ValueAnimator animator;
    /**
     * Milliseconds that each value change takes to animate.
     */
    private int animDuration = 2000;//执行动画的时间

    /**
     * With no attributes nothing calls setMaxValues, so degreePerValue stays 0 and
     * setCurrentValues targets 0 degrees until setMaxValues is called.
     */
    public ColorArcProgressBar(Context context) {
        super(context, null);
        initView();
    }

    /**
     * Returns the default display's full width in pixels; initView uses it only when no diameter
     * has been set.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 底部说明文字
     */
    private String hintString;
    /**
     * 标题
     */
    private String titleString;
    /**
     * 内容颜色
     */
    private String contentColor = "#373F5F";
    /**
     * 底部说明文字颜色
     */
    private String hintColor = "#488bf4";
    /**
     * 标题色调
     */
    private String titleColor = "#373f5f";
    /**
     * 是否需要表盘刻度圆环
     */
    private boolean needDial;
    /**
     * 是否需要标题
     */
    private boolean needTitle;
    /**
     * 是否需要文字内容
     */
    private boolean needContent;
    /**
     * 是否需要底部说明文字
     */
    private boolean needHint;
    /**
     * 是否需要大圆环背景色
     */
    private boolean needBg;

    /**
     * 大圆环背景颜色
     */
    private String bgColor = "#111111";

    private void setIsNeedDial(boolean value) {
        this.needDial = value;
    }

    private void setIsNeedTitle(boolean value) {
        this.needTitle = value;
    }

    /**
     * Sets needHint, the flag that gates drawing of hintString.
     */
    private void setIsNeedUnit(boolean value) {
        this.needHint = value;
    }

    private void setTitle(String title) {
        this.titleString = title;
    }


    /**
     * Draws the background arc, then the progress arc, then the dial, and the text last, so text
     * always lies over the arcs. Text Y values are baselines. The value sits a third of its size
     * below center, the title two thirds of the value size above center, and the hint just inside
     * the bottom of the ring. The value is formatted with the default locale's grouping, so 12345
     * prints as 12,345. Each text is skipped when its flag is off or its string is null. The final
     * invalidate requests another draw after every frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // Applies anti-aliasing and bitmap filtering to every draw on this canvas.
        canvas.setDrawFilter(drawFilter);

        // A SweepGradient starts at 0 degrees, which is 3 o'clock. Rotating it 130 degrees puts
        // the first color just before the arc's 135-degree start. With the default colors, green
        // sits at 130, yellow at 250 and red from 370 (10) onward. A 270-degree arc ends at 405
        // (45), so its last 35 degrees are solid red.
        matrix.setRotate(130, centerX, centerY);
        sweepShader.setLocalMatrix(matrix);

        // 绘制大圆环背景色
        if (needBg)
            canvas.drawArc(arcRect, startAngle, totalAngle, false, bgPaint);

        // 绘制进度圆环
        frontPaint.setShader(sweepShader);
        // The gradient is fixed to angles rather than to the filled length, so a growing sweep
        // reveals more of it instead of squeezing all of it into the filled part.
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, frontPaint);

        //绘制刻度盘圆弧
        if (needDial) {
            dialPaint.setShader(sweepShader);
            // A dash as long as dialWidth with a gap twice as long, for example 9 px on and 18 px
            // off at density 3, turns the thin arc into tick marks.
            dialPaint.setPathEffect(new DashPathEffect(new float[]{dialWidth, dialWidth * 2}, 0));
            // Uses the same start and sweep as the progress arc, so ticks appear only over the
            // filled part.
            canvas.drawArc(dialRect, startAngle, sweepAngle, false, dialPaint);
        }

        //绘制内容
        if (needContent)
            canvas.drawText(String.format("%,d", currentValue), centerX, centerY + contentSize / 3, contentPaint);

        //绘制底部提示
        if (needHint && hintString != null)
            canvas.drawText(hintString, centerX, centerY + diameter / 2 - progressWidth - hintSize / 2, hintPaint);

        //绘制标题
        if (needTitle && titleString != null)
            canvas.drawText(titleString, centerX, centerY - contentSize * 2 / 3, titlePaint);

        //重绘制，制造动态图效果
        invalidate();
    }

    //测量
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Ignores both measure specs and always reports a square. Its side is the diameter plus
        // the progress stroke, two dial widths and padding on each side. At density 3 with a 756
        // px diameter that is 18 + 30 + 756 + 24 = 828 px.
        setMeasuredDimension((int) (dialWidth * 2 + progressWidth + diameter + paddingPx * 2), (int) (dialWidth * 2 + progressWidth + diameter + paddingPx * 2));
    }

    private float centerX, centerY;//中心坐标
    /**
     * Declared after the dp fields, but still initialized before any constructor body runs, so
     * initView and onMeasure always see it.
     */
    private final int paddingPx = dpToPx(4);

    /**
     * Scales by display density and rounds half away from zero before truncating. For example, 10
     * dp at density 2.75 gives (int)(27.5 + 0.5) = 28 px. Field initializers can call it because
     * getContext() is already set by the super constructor, which runs first.
     */
    private int dpToPx(float dpValue) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (density * dpValue + (dpValue >= 0 ? 1 : -1) * 0.5f);
    }

    /**
     * 外边圆圆环宽度
     */
    public void setBgArcWidth(int w) {
        // Only stores the width; bgPaint keeps its old stroke until initView rebuilds it, as
        // setDiameter does.
        this.bgArcWidth = w;
    }

    /**
     * 内容文字大小
     *
     */
    public void setContentSize(int size) {
        // contentPaint picks up the new size only when initView runs again.
        this.contentSize = size;
    }

    /**
     * 当前显示的值
     *
     */
    int currentValue = 0;
    /**
     * 扫过的角度
     */
    float sweepAngle = 0;
    /**
     * 每个值占的角度
     */
    float degreePerValue;

    /**
     * Holds the sweep at the moment a new value arrives and serves as the animation's starting
     * angle.
     */
    private float lastSweep;

    /**
     * Clamps the value to 0..maxValue before storing it, so the drawn number and the target angle
     * stay consistent.
     */
    public void setCurrentValues(int currentValue) {
        if (currentValue > maxValue) {
            currentValue = maxValue;
        }
        if (currentValue < 0) {
            currentValue = 0;
        }
        this.currentValue = currentValue;
        // Starting from the present sweepAngle rather than from 0 lets successive values animate
        // from one to the next.
        lastSweep = sweepAngle;
        // With the defaults 270 and 60, each value is worth 4.5 degrees, so 20 targets 90 and 75
        // (clamped to 60) targets 270.
        startAnimation(lastSweep, currentValue * degreePerValue, animDuration);
    }

    /**
     * The argument is in dp. initView recomputes the rectangles, center, paints and shader, and
     * requestLayout is needed because onMeasure derives the view size from diameter. Passing 0
     * falls back to 70% of the screen width.
     */
    public void setDiameter(int d) {
        this.diameter = dpToPx(d);
        initView();
        requestLayout();
    }

    /**
     * 底部说明文字
     *
     */
    public void setHintSize(int hintSize) {
        // Like the other size setters, this reaches hintPaint only when initView runs again.
        this.hintSize = hintSize;
    }

    /**
     * 底部说明文字 设置
     *
     */
    public void setHintString(String string) {
        // Read directly in onDraw, so the new text shows on the next frame.
        this.hintString = string;
    }

    /**
     * 最大值
     *
     */
    public void setMaxValues(int maxValue) {
        // Does not rescale currentValue or the current sweep; call setCurrentValues afterward to
        // redraw at the new scale.
        this.maxValue = maxValue;
        // For example, 270 / 60 = 4.5 degrees per value. A maxValue of 0 gives an infinite float
        // quotient rather than an exception.
        degreePerValue = totalAngle / maxValue;
    }

    /**
     * 圆环的画笔宽度
     *
     */
    public void setProgressWidth(int progressWidth) {
        // onMeasure reads this on the next layout, but arcRect and frontPaint keep the old width
        // until initView runs again.
        this.progressWidth = progressWidth;
    }

    /**
     * 标题
     *
     */
    public void setTitleString(String titleString) {
        // Read directly in onDraw on the next frame.
        this.titleString = titleString;
    }

    /**
     * 底部说明文字 设置
     *
     */
    public void setUnit(String string) {
        // Writes the same field as setHintString and also requests a redraw.
        this.hintString = string;
        invalidate();
    }

    //[attach Attr]
    private void initAttrs(Context context, AttributeSet attrs) {
        // Must run before initView, because initView builds the shader from gradientColors and the
        // paints from the widths set here.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorArcProgressBar);
        //get the colors from value/attr.xml
        int color1 = typedArray.getColor(R.styleable.ColorArcProgressBar_front_color1, Color.GREEN);
        // Unset second and third colors fall back to the first, so a single color gives a solid
        // arc.
        int color2 = typedArray.getColor(R.styleable.ColorArcProgressBar_front_color2, color1);
        int color3 = typedArray.getColor(R.styleable.ColorArcProgressBar_front_color3, color1);

        gradientColors = new int[]{color1, color2, color3, color3};
        // Only the arc length comes from XML; startAngle stays 135, so only a 270-degree total is
        // symmetric about the bottom.
        totalAngle = typedArray.getInteger(R.styleable.ColorArcProgressBar_total_engle, 270);
        // getDimension returns pixels, so XML widths arrive already scaled; the defaults reuse the
        // dp values of the field initializers.
        bgArcWidth = typedArray.getDimension(R.styleable.ColorArcProgressBar_back_width, dpToPx(2));
        progressWidth = typedArray.getDimension(R.styleable.ColorArcProgressBar_front_width, dpToPx(10));

        // 是否需要标题
        needTitle = typedArray.getBoolean(R.styleable.ColorArcProgressBar_is_need_title, false);
        // 是否需要文字内容
        needContent = typedArray.getBoolean(R.styleable.ColorArcProgressBar_is_need_content, false);
        // 是否需要底部说明文字
        needHint = typedArray.getBoolean(R.styleable.ColorArcProgressBar_is_need_hint, false);
        // 是否需要刻度盘
        needDial = typedArray.getBoolean(R.styleable.ColorArcProgressBar_is_need_dial, false);
        needBg = typedArray.getBoolean(R.styleable.ColorArcProgressBar_is_need_bg, false);

        hintString = typedArray.getString(R.styleable.ColorArcProgressBar_string_hint);
        titleString = typedArray.getString(R.styleable.ColorArcProgressBar_string_title);

        // currentValue is read before maxValue but applied after it, because the clamping in
        // setCurrentValues uses maxValue.
        currentValue = typedArray.getInteger(R.styleable.ColorArcProgressBar_current_value, 0);
        maxValue = typedArray.getInteger(R.styleable.ColorArcProgressBar_max_value, 60);
        //最大进度值（需先算出每个值占的角度）
        setMaxValues(maxValue);
        //当前数值
        setCurrentValues(currentValue);

        // Returns the TypedArray to the framework, so it must not be read after this call.
        typedArray.recycle();
    }

    /**
     * Attributes are parsed before initView, so the paints and shader use the XML values.
     */
    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initAttrs(context, attrs);
        initView();
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView();
    }

    /**
     * Recreates every rectangle and paint and the shader from the current fields, so it can be
     * re-run after a size or width change.
     */
    private void initView() {

        // 70% of screen width, e.g. 1080 px gives 756 px, unless setDiameter gave one.
        if (diameter == 0)
            diameter = getScreenWidth() * 7 / 10;//设置大小为屏幕的0.7

        // 弧形的矩阵区域
        arcRect = new RectF();
        // At density 3 the inset is 15 + 9 + 12 = 36 px on each side.
        arcRect.top = progressWidth / 2 + dialWidth + paddingPx;
        arcRect.left = progressWidth / 2 + dialWidth + paddingPx;
        // Right and bottom sit exactly diameter past the inset, so the path circle has that
        // diameter.
        arcRect.right = diameter + (progressWidth / 2 + dialWidth + paddingPx);//大圆直径
        arcRect.bottom = diameter + (progressWidth / 2 + dialWidth + paddingPx);

        //中心坐标
        centerX = (dialWidth * 2 + progressWidth + diameter + paddingPx * 2) / 2;
        // The center is half the side that onMeasure reports, so the two formulas must change
        // together.
        centerY = (dialWidth * 2 + progressWidth + diameter + paddingPx * 2) / 2;

        //小刻度圆环
        int smallPadding = dpToPx(4);
        // With the density-3 numbers, this rectangle starts 36 + 30 + 12 = 78 px from the edge.
        dialRect = new RectF();
        //小刻度圆环顶部
        dialRect.top = arcRect.top + progressWidth + smallPadding;
        //小刻度圆环左侧
        dialRect.left = arcRect.left + progressWidth + smallPadding;
        //小刻度圆环右侧
        dialRect.right = arcRect.right - progressWidth - smallPadding;
        //小刻度圆环下侧
        dialRect.bottom = arcRect.bottom - progressWidth - smallPadding;

        //绘制刻度盘
        dialPaint = new Paint();
        dialPaint.setAntiAlias(true);//设置抗锯齿
        dialPaint.setStyle(Paint.Style.STROKE);//设置画笔样式为空心的圆环
        dialPaint.setStrokeWidth(dialWidth);//设置画笔属性
        // This solid color gives way to the shader that onDraw sets on the paint.
        dialPaint.setColor(0xFF00FF00);

        // 绘制大圆环背景色
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(bgArcWidth);
        bgPaint.setColor(Color.parseColor(bgColor));
        // Round caps extend each end by half the stroke, so an arc looks slightly longer than its
        // angle.
        bgPaint.setStrokeCap(Paint.Cap.ROUND);//把每段圆弧改为圆角的

        //绘制进度圆环
        frontPaint = new Paint();
        frontPaint.setAntiAlias(true);
        frontPaint.setStyle(Paint.Style.STROKE);
        frontPaint.setStrokeCap(Paint.Cap.ROUND);//把每段圆弧改为圆角的
        frontPaint.setStrokeWidth(progressWidth);
        frontPaint.setColor(0xFF00FF00);

        //绘制圆环的内容
        contentPaint = new Paint();
        contentPaint.setTextSize(contentSize);
        contentPaint.setColor(Color.parseColor(contentColor));
        // With center alignment, the x passed to drawText marks the middle of the text, so centerX
        // centers it.
        contentPaint.setTextAlign(Paint.Align.CENTER);
        contentPaint.setFakeBoldText(true);

        //绘制底部说明文字
        hintPaint = new Paint();
        hintPaint.setTextSize(hintSize);
        hintPaint.setColor(Color.parseColor(hintColor));
        hintPaint.setTextAlign(Paint.Align.CENTER);

        //绘制标题
        titlePaint = new Paint();
        titlePaint.setTextSize(titleSize);
        titlePaint.setColor(Color.parseColor(titleColor));
        titlePaint.setTextAlign(Paint.Align.CENTER);


        //抗锯齿
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Centered on the view center, so the gradient's angles line up with the arcs' angles.
        sweepShader = new SweepGradient(centerX, centerY, gradientColors, null);
        matrix = new Matrix();

    }

    /**
     * @param value 初始值
     * @param value2 变化值
     * @param startAnimalDuration 动画时长
     */
    private void startAnimation(float value, float value2, int startAnimalDuration) {
        // A running animation is stopped, so only one writes sweepAngle.
        if (animator != null)
            animator.cancel();
        //设置动画
        animator = ValueAnimator.ofFloat(value, value2);
        // Every change takes the full animDuration, whether the angle moves 1 degree or 270.
        animator.setDuration(startAnimalDuration);
        animator.setTarget(sweepAngle);
        animator.addUpdateListener(new ColorArcAnimatorListener(this));
        animator.start();//开始动画
    }

}
