/*
 * Draws a horizontal row of step nodes joined by line segments, with optional text labels centred
 * under each node. Nodes before selectedPosition use the completed style, the selected node is a
 * solid dot inside a translucent halo, and later nodes are drawn as rings. The constructor reads
 * colours and sizes from styled attributes and init configures the paints once. onDraw recomputes
 * all geometry from the current width and height. setSelectedPosition and setLabels do not trigger
 * a redraw, so callers follow them with drawView.
 */
package valbevex.jiea.view;

import valbevex.jiea.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RangeStepsView extends View {
    private static final int DEFAULT_RADIUS = 5;
    private static final int DEFAULT_SELECTED_RADIUS = 8;
    private static final int DEFAULT_TEXT_SIZE = 15;
    private static final int DEFAULT_LINE_HEIGHT = 3;
    private static final int DEFAULT_LINE_SPACING = 10;
    private static final int DEFAULT_NODE_NUM = 3;
    private static final int DEFAULT_LABEL_COMPLETED_COLOR = 0xFF0000FF;
    private static final int DEFAULT_LABEL_SELECTED_COLOR = 0xFF0000FF;
    private static final int DEFAULT_LABEL_NOT_COMPLETED_COLOR = 0xFF888888;
    private static final int DEFAULT_LINE_COMPLETED_COLOR = 0xFF0000FF;
    private static final int DEFAULT_LINE_NOT_COMPLETED_COLOR = 0xFF0000FF;
    private static final int DEFAULT_INDICATER_SELECTED_COLOR = 0xFF0000FF;
    private static final int DEFAULT_INDICATER_COMPLETED_COLOR = 0xFF0000FF;
    private static final int DEFAULT_INDICATER_NOT_COMPLETED_COLOR = 0xFF888888;
    private static final int THUMB_SIZE = 30;

    private int selectedPosition;
    private float radius;
    private float selectRaius;
    private Paint paint = new Paint();

    private Paint selectedPaint = new Paint();

    private Paint notCompletePaint = new Paint();
    private float textSize;

    private Paint labelPaint = new Paint();

    private Paint lineCompletedPaint = new Paint();
    private Paint lineNotCompletedPaint = new Paint();
    private String[] labels;
    private int completedLabelColor;
    private int selectedLabelColor;
    private int notCompletedLabelColor;
    private int completedLineColor;
    private int notCompletedLineColor;
    private int completedIndicaterColor;
    private int selectedIndicaterColor;
    private int notCompletedIndicaterColor;
    private float lineHeight;
    private int lineSpacing;
    private int nodeNums;

    public RangeStepsView(Context context) {
        this(context, null);
    }

    public RangeStepsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeStepsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes are read by index into the RangeStepsView styleable, so indices 0 to 13
        // must match the order in which its attributes are declared.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeStepsView);
        completedLabelColor = a.getColor(6, DEFAULT_LABEL_COMPLETED_COLOR);
        selectedLabelColor = a.getColor(7, DEFAULT_LABEL_SELECTED_COLOR);
        notCompletedLabelColor = a.getColor(8, DEFAULT_LABEL_NOT_COMPLETED_COLOR);
        completedLineColor = a.getColor(9, DEFAULT_LINE_COMPLETED_COLOR);
        notCompletedLineColor = a.getColor(10, DEFAULT_LINE_NOT_COMPLETED_COLOR);
        completedIndicaterColor = a.getColor(11, DEFAULT_INDICATER_COMPLETED_COLOR);
        selectedIndicaterColor = a.getColor(12, DEFAULT_INDICATER_SELECTED_COLOR);
        notCompletedIndicaterColor = a.getColor(13, DEFAULT_INDICATER_NOT_COMPLETED_COLOR);

        // The fallback values 5, 8 and 15 are used as raw pixels, not scaled dp.
        radius = a.getDimension(1, DEFAULT_RADIUS);
        selectRaius = a.getDimension(2, DEFAULT_SELECTED_RADIUS);
        textSize = a.getDimension(5, DEFAULT_TEXT_SIZE);
        // getDimensionPixelOffset truncates to whole pixels, so lineHeight always holds an integer
        // value even though it is a float field.
        lineHeight = a.getDimensionPixelOffset(3, DEFAULT_LINE_HEIGHT);
        lineSpacing = a.getDimensionPixelOffset(4, DEFAULT_LINE_SPACING);
        nodeNums = a.getInt(0, DEFAULT_NODE_NUM);
        a.recycle();
        init();
    }

    /**
     * Scales only the alpha channel and keeps RGB. For example, 0xFF0000FF with ratio 0.2 gives
     * alpha round(255 × 0.2) = 51, which is 0x330000FF.
     */
    public static int getColorWithAlpha(int color, float ratio) {
        int newColor = 0;
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        newColor = Color.argb(alpha, r, g, b);
        return newColor;
    }

    private void init() {
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(completedIndicaterColor);

        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(selectedIndicaterColor);
        // 51 is 20% of 255, the halo opacity; onDraw switches this alpha to 255 and back to 51 on
        // every draw.
        selectedPaint.setAlpha(51);
        notCompletePaint.setAntiAlias(true);
        notCompletePaint.setStyle(Paint.Style.FILL);
        notCompletePaint.setStrokeWidth(lineHeight);
        notCompletePaint.setColor(notCompletedIndicaterColor);

        lineNotCompletedPaint.setAntiAlias(true);
        lineNotCompletedPaint.setStyle(Paint.Style.FILL);
        lineNotCompletedPaint.setColor(notCompletedLineColor);

        lineCompletedPaint.setAntiAlias(true);
        lineCompletedPaint.setStyle(Paint.Style.FILL);
        lineCompletedPaint.setColor(completedLineColor);
    }

    public void drawView() {
        // postInvalidate can be called from any thread and schedules onDraw on the UI thread.
        postInvalidate();
    }

    public String[] getLabels() {
        return labels;
    }

    public int getNodeNums() {
        return nodeNums;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radiusMax = Math.max(radius, selectRaius);
        // Before labels are considered, this value is the diameter of the larger circle and serves
        // as the content height.
        float centerY = Math.max(radius, selectRaius) * 2;
        float leftRightPadding = 0f;
        float labelHeight = 0f;
        float contentHeight = centerY;
        if (labels != null) {
            Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
            float textHeight = fontMetrics.descent - fontMetrics.ascent;
            labelHeight = textHeight;
            contentHeight = centerY + lineSpacing + textHeight;
            // Padding each side by half of the wider end label keeps the first and last labels,
            // which are centred on the end nodes, inside the view.
            leftRightPadding = Math.max(labelPaint.measureText(labels[0]), labelPaint.measureText(labels[labels.length - 1])) / 2;
        }

        // Centres the content vertically. For example, height 100 with radii 5 and 8 and no labels
        // gives contentHeight 16, top 42 and centerY 50.
        float top = (getHeight() - contentHeight) / 2;
        centerY = top + radiusMax;
        float lineNodeSpacing = 0;
        if (nodeNums > 1) {
            // Divides the padded width into nodeNums − 1 gaps. For example, width 300, padding 20
            // and 3 nodes give a spacing of 130, placing nodes at x = 20, 150 and 280.
            lineNodeSpacing = (float) (getWidth() - leftRightPadding * 2) / (float) (nodeNums - 1);
            for (int i = 0; i < nodeNums - 1; i++) {
                float spacingX = i * lineNodeSpacing + leftRightPadding;
                float nextX = spacingX + lineNodeSpacing;
                // Segment i runs from node i to node i+1 and counts as completed only when i is
                // before the selected position.
                canvas.drawRect(spacingX, centerY - lineHeight / 2, nextX, centerY + lineHeight / 2, i < selectedPosition ? lineCompletedPaint
                        : lineNotCompletedPaint);
            }

        }
        // Completed nodes are drawn over the line ends so the segments appear to join at their
        // centres.
        for (int i = 0; i < selectedPosition; i++) {
            canvas.drawCircle(i * lineNodeSpacing + leftRightPadding, centerY, radius, paint);
        }
        // Draws the solid selected dot at full opacity first, then the larger halo at alpha 51 on
        // top of it. Leaving the paint at 51 afterwards keeps it matching its initial state.
        selectedPaint.setAlpha(255);
        canvas.drawCircle(selectedPosition * lineNodeSpacing + leftRightPadding, centerY, radius, selectedPaint);
        selectedPaint.setAlpha(51);
        canvas.drawCircle(selectedPosition * lineNodeSpacing + leftRightPadding, centerY, selectRaius, selectedPaint);
        // Each later node becomes a ring by filling an outer circle in the line colour and an
        // inner circle of radius − lineHeight in the indicator colour.
        for (int i = selectedPosition + 1; i < nodeNums; i++) {
            notCompletePaint.setColor(notCompletedLineColor);
            canvas.drawCircle(i * lineNodeSpacing + leftRightPadding, centerY, radius, notCompletePaint);
            notCompletePaint.setColor(notCompletedIndicaterColor);
            canvas.drawCircle(i * lineNodeSpacing + leftRightPadding, centerY, radius - lineHeight, notCompletePaint);
        }
        if (labels != null) {
            Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
            // Places the baseline so that the text's descent sits at the bottom of the content
            // block, below the circles and lineSpacing.
            float baseline = top + 2 * radiusMax + lineSpacing + labelHeight - fontMetrics.descent;
            float xspacing = lineNodeSpacing;
            float x = 0;
            // Labels use the node spacing. With nodeNums of 1 the spacing is 0, so every label is
            // centred at the same x.
            for (int i = 0; i < labels.length; i++) {
                x = i * xspacing + leftRightPadding - labelPaint.measureText(labels[i]) / 2;
                if (i < selectedPosition)
                    labelPaint.setColor(completedLabelColor);
                else if (i == selectedPosition)
                    labelPaint.setColor(selectedLabelColor);
                else
                    labelPaint.setColor(notCompletedLabelColor);
                canvas.drawText(labels[i], x, baseline, labelPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only delegates, so the view takes its size from the default measurement and layout
        // parameters.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
        // nodeNums is raised to the label count but never lowered, and nothing is redrawn here.
        if (labels != null && labels.length > 0) {
            nodeNums = Math.max(nodeNums, labels.length);
        }
    }

    public void setNodeNums(int nodeNums) {
        this.nodeNums = nodeNums;
        // Unlike the other setters, this one schedules a redraw itself.
        postInvalidate();
    }

    public void setSelectedPosition(int selectedPosition) {
        // No range check and no redraw; call drawView afterwards to show the change.
        this.selectedPosition = selectedPosition;
    }
}
