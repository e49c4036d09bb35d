/*
 * Wraps the visible children into rows. onMeasure measures each child and fills Line objects left
 * to right, starting a new row when the next child would overflow the width inside the padding.
 * onLayout then places each row below the previous one. The lines list is shared state rebuilt on
 * every measure, so layout reflects only the last measure pass. Spacing from setSpacing takes
 * effect at the next measure.
 */
package com.obbetia.nirvana.widget.tagflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup
{

    /**
     * 保存所有的行对象
     */
    private List<Line> lines = new ArrayList<>();

    /**
     * 每个View的左边，右边，下边间距
     */
    private int horizontalSpace = 10;
    private int verticalSpace = 10;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context) {
        super(context);
    }

    public void setSpacing(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    /**
     * Stacks rows from the top padding, adding verticalSpace between rows but not after the last
     * one; each row lays out its own children starting at the left padding.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int curTop = getPaddingTop();

        for (int i = 0; i < lines.size(); i ++) {
            Line line = lines.get(i);
            line.layoutViews(curTop, getPaddingLeft());
            curTop += line.lineHeight;

            if (i != lines.size() - 1) {
                curTop += verticalSpace;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Rows are rebuilt from scratch on each pass; without clearing, children would also stay
        // counted in stale rows.
        lines.clear();

        //获取控件的最大宽度
        int maxLineWidth = widthSize - getPaddingLeft() - getPaddingRight();

        int width = 0;
        int height = 0;

        int childCount = getChildCount();
        Line line = null;
        //遍历所有的子控件
        for (int i = 0; i < childCount; i ++) {
            View childView = getChildAt(i);

            if (childView.getVisibility() == View.GONE)
                continue;

            // Children must be measured here before a Line reads their measured width and height.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);

            // A child joins the current row if it fits, otherwise it opens a new row. The first
            // child on a row is always accepted, even when it is wider than maxLineWidth.
            if (line == null) {
                line = new Line(maxLineWidth, horizontalSpace);
                lines.add(line);
                line.addView(childView);
            } else if (line.canAddView(childView)) {
                line.addView(childView);
            } else {
                line = new Line(maxLineWidth, horizontalSpace);
                lines.add(line);
                line.addView(childView);
            }
        }

        //计算控件的高度
        height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < lines.size(); i ++) {
            height += lines.get(i).lineHeight;
        }
        // Gaps come only between rows: three rows 40 high with spacing 10 and no padding give 40*3
        // + 2*10 = 140.
        if (lines.size() >= 2) {
            height += (lines.size() -1) * verticalSpace;
        }

        //宽度直接使用测量规格给出的大小
        width = widthSize;
        //获取高度，如果是精准值（包括match_parent),直接使用精准值。否则使用内容的总高度
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = height;
        }

        setMeasuredDimension(width, heightSize);
    }

    /**
     * 内部类，用于包含子控件
     */
    private class Line {
        //当前行已占用的宽度
        private int lineWidth;
        //每行最多能放入的子控件高度
        private int lineHeight;
        //每行最多能放入的子控件宽度
        private int maxWidth;

        private int horizontalSpacing = 0;

        //每行包含的子控件
        private List<View> views = new ArrayList<>();

        public Line(int maxWidth, int horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            this.maxWidth = maxWidth;
        }

        /**
         * A view fits while used width plus spacing plus the view's width stays within maxWidth;
         * for example, with maxWidth 300, used 200 and spacing 10, a child up to 90 wide fits.
         */
        public boolean canAddView(View view) {

            if (views.size() == 0) {
                return true;
            } else {
                return !(lineWidth + horizontalSpacing + view.getMeasuredWidth() > maxWidth);
            }
        }

        public void layoutViews(int curTop, int leftStart) {

            int curLeft = leftStart;
            for (int i = 0; i < views.size(); i ++) {
                View view = views.get(i);

                int l = curLeft;
                int r = l + view.getMeasuredWidth();

                // Centers each child vertically in its row, rounding half up: a row 40 high and a
                // child 25 high give (15 / 2 + 0.5) = 8.
                int t = curTop + (int)((lineHeight - view.getMeasuredHeight()) / 2f + 0.5f);
                int b = t + view.getMeasuredHeight();

                view.layout(l, t, r, b);
                curLeft += view.getMeasuredWidth() + horizontalSpacing;
            }
        }

        public void addView(View view) {

            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();

            if (views.size() == 0) {
                // An oversized first child records the row width as maxWidth, so canAddView then
                // rejects any further child of positive width or spacing.
                if (width > maxWidth) {
                    lineWidth = maxWidth;
                    lineHeight = height;
                } else {
                    lineWidth = width;
                    lineHeight = height;
                }
            } else {
                //将子控件的宽度累加到行宽度中
                lineWidth += (width + horizontalSpacing);
                //取子控件中最大的高度作为行高
                lineHeight = lineHeight <= height ? height : lineHeight;
            }

            views.add(view);
        }
    }

    /**
     * 清空所有行对象
     */
    public void clearLines() {
        // Drops the old rows and redraws; the rows are rebuilt anyway at the next onMeasure.
        lines = new ArrayList<>();
        invalidate();
    }
}
