/*
 * Draws dividers between RecyclerView items but reserves no gap after the adapter's last item.
 * getItemOffsets compares each view's adapter position with the state's item count, and onDraw
 * paints the divider into the gap after each attached child except the last. The orientation must
 * be VERTICAL or HORIZONTAL, checked by setOrientation from the constructor. A positive inset only
 * affects vertical lists, where the gap is filled white and the divider is shortened by inset at
 * both ends.
 */
package com.obbetia.nirvana.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerSkipLastItemDecoration extends RecyclerView.ItemDecoration {
    private int orientation;
    private Drawable divider;
    /**
     * Pixels cut from each end of a vertical divider; 0 draws it across the full padded width.
     */
    private int inset = 0;
    /**
     * White fill drawn under inset dividers, covering the whole gap before the shortened divider
     * is drawn.
     */
    private Paint paint;

    /**
     * 需要创建指定的Drawable, 比如 android.R.drawable.list_divider
     *
     * @param inset       左右两边的inset距离
     */
    public DividerSkipLastItemDecoration(Context context, int orientation, Drawable divider, int inset) {
        this.divider = divider;

        this.inset = inset;
        paint = new Paint();
        paint.setColor(context.getResources().getColor(android.R.color.white));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        // An invalid orientation makes the constructor throw IllegalArgumentException.
        setOrientation(orientation);
    }

    public DividerSkipLastItemDecoration(Context context, int orientation, Drawable divider) {
        this(context, orientation, divider, 0);
    }

    /**
     * Builds a solid-colour divider whose intrinsic size is the gap thickness. A null width or
     * height keeps the drawable's current intrinsic value.
     */
    public static Drawable createSolidDrawable(@ColorInt int color,
                                               @Nullable Integer width, @Nullable Integer height) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setSize(width == null ? drawable.getIntrinsicWidth() : width,
                height == null ? drawable.getIntrinsicHeight() : height);
        return drawable;
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();

        // The last attached child never gets a divider drawn, whether or not it is the adapter's
        // last item.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();

        // Same one-short loop as the horizontal case. Each divider top is the child's bottom edge
        // plus its bottom margin.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            // inset>0时先用白色填满整行，再在两侧各留出inset绘制分隔线
            if (inset > 0) {
                c.drawRect(left, top, right, bottom, paint);
                // E.g. a padded row from 0 to 1080 with an inset of 30 draws the divider from 30
                // to 1050 over the white fill.
                divider.setBounds(left + inset, top, right - inset, bottom);
            } else {
                divider.setBounds(left, top, right, bottom);
            }

            divider.draw(c);
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int count = state.getItemCount();
        int position = parent.getChildAdapterPosition(view);
        // A view whose adapter position is NO_POSITION is never treated as last and keeps its gap.
        // E.g. with 5 items, only position 4 gets a zero rect.
        boolean islast = position != RecyclerView.NO_POSITION && position == count - 1;
        // Vertical lists reserve a bottom gap of the divider's intrinsic height. Horizontal lists
        // reserve a right gap of its intrinsic width.
        if (orientation == LinearLayoutManager.VERTICAL) {
            if (islast) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            }
        } else {
            if (islast) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only VERTICAL or HORIZONTAL can reach here, because setOrientation rejects everything
        // else.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL
                && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

}
