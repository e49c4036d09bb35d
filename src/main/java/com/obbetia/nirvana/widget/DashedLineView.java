/*
 * Draws a horizontal dashed line across the view's width using a DashPathEffect built once in the
 * constructor from XML sizes. Dash and gap lengths alternate, so the defaults give 6 px dashes
 * with 3 px gaps, repeating every 9 px.
 */
package com.obbetia.nirvana.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 虚线
 *
 */

public class DashedLineView extends View {

  /** 线宽 **/
  private int lineWidth;

  /** 线高 **/
  private int lineHeight;

  /** 线画笔颜色 **/
  private int lineColor;

  /** 线间距 **/
  private int gapWidth;

  private Paint linePaint;

  private Path linePath = new Path();

  private PathEffect dashEffect;

  private float[] dashIntervals;

  public DashedLineView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DashedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DashedLineView,
      defStyleAttr, 0);

    // These defaults are raw pixels, not dp.
    lineWidth = a.getDimensionPixelSize(R.styleable.DashedLineView_dl_line_width, 6);
    // lineHeight is used as the line's y coordinate, not its thickness; the stroke keeps the
    // paint's default width.
    lineHeight = a.getDimensionPixelSize(R.styleable.DashedLineView_dl_line_height, 1);
    lineColor = a.getColor(R.styleable.DashedLineView_dl_line_color, Color.GRAY);
    gapWidth = a.getDimensionPixelSize(R.styleable.DashedLineView_dl_gap_width, 3);

    a.recycle();

    // The pattern is on, off, on, off. A DashPathEffect needs an even number of intervals.
    dashIntervals = new float[] {
      lineWidth, gapWidth, lineWidth, gapWidth
    };

    dashEffect = new DashPathEffect(dashIntervals, 0);

    linePaint = new Paint();
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setColor(lineColor);

  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The width is read at draw time, so the line spans the current width after a resize.
    int viewWidth = getWidth();

    linePath.moveTo(0, lineHeight);

    linePath.lineTo(viewWidth, lineHeight);

    linePaint.setPathEffect(dashEffect);

    canvas.drawPath(linePath, linePaint);
  }
}
