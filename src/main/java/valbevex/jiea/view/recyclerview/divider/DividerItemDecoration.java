/*
 * Draws the theme's list divider after each visible row of a RecyclerView and reserves room for
 * it. getItemOffsets adds the divider's intrinsic size after every item, and onDraw paints the
 * drawable into that gap. Orientation 1, LinearLayoutManager.VERTICAL, puts the band below rows;
 * any other value puts it to the right of them.
 */
package valbevex.jiea.view.recyclerview.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The platform's list divider between the rows of a list laid out in the given orientation
 * (1: vertical).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read from android.R.attr.listDivider and may be null when the theme defines none; both
     * overrides then draw nothing and add no space.
     */
    private final Drawable divider;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        // The typed array must be recycled once the drawable is read, so the drawable is kept in a
        // field first.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 1) {
                int top = child.getBottom();
                // Spans the padded width under the row. A child whose bottom is 300 with a 2 px
                // divider gets the band from 300 to 302.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight();
                divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        if (orientation == 1) {
            // Reserves exactly the band drawn in onDraw, so the next row starts below the divider
            // and does not cover it.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
