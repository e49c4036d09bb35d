/*
 * Relative layout that always makes itself square, taking its side length from the width.
 */
package valbevex.jiea.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SquareLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the default sizes from the specs first (0 when unspecified), then measures itself
        // and its children with the width as both exact sides, so a 300 px width spec yields 300
        // by 300 whatever the height spec.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        getMeasuredHeight();
        int childHeightSize = childWidthSize;
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(childWidthSize, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(childHeightSize, View.MeasureSpec.EXACTLY));
    }
}
