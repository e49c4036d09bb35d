/*
 * A GridView with a transparent selector, so no highlight is drawn on pressed or selected items,
 * whose measure pass lets the height grow to fit every row.
 */
package valbevex.jiea.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.GridView;

public class CustomGridView extends GridView {
    public CustomGridView(Context context) {
        super(context);
        this.setSelector(new ColorDrawable(0));
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setSelector(new ColorDrawable(0));
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setSelector(new ColorDrawable(0));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度几乎不受限，使全部条目都被测量显示
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The limit above, Integer.MAX_VALUE >> 2 = 536870911, fits in the size bits that
        // MeasureSpec keeps below its two mode bits.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
