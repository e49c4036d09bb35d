/*
 * Paints a drawable resource under every visible row of a vertical RecyclerView. getItemOffsets
 * leaves its intrinsic height below each item, and onDraw fills that gap across the list's padded
 * width.
 */
package valbevex.jiea.view.recyclerview.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The given drawable between the rows of a vertical list.
 */
public class ItemDivider extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public ItemDivider(Context context, int drawableRes) {
        // No null check follows, so drawableRes must name a drawable that resolves.
        divider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            // A row ending at y 300 under a 1 px drawable gets the band from 300 to 301.
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Leaves space below each item equal to the band onDraw paints there.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }
}
