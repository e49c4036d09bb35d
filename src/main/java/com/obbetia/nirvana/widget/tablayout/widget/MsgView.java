/*
 * Styles a text view as a badge: centered white 11 sp text on a red GradientDrawable whose large
 * corner radius makes any badge size a pill or circle. setStrokeWidth adds a white outline to that
 * same drawable.
 */
package com.obbetia.nirvana.widget.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Badge on a tab: a red round background with white text, optionally outlined.
 */
public class MsgView extends TextView {

    private final GradientDrawable background = new GradientDrawable();
    private int strokeWidth;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(11);
        background.setColor(Color.parseColor("#FF3B30"));
        background.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        setBackgroundDrawable(background);
    }

    /**
     * White outline width in dp; 0 removes it.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        // Converts dp to pixels by truncation, so 1 dp at density 2.625 gives 2 px; 0 gives no
        // visible outline.
        background.setStroke((int) (strokeWidth * getResources().getDisplayMetrics().density), Color.WHITE);
        invalidate();
    }
}
