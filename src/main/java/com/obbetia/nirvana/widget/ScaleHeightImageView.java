/*
 * An image view that sets its measured height from its measured width. If the drawable has a
 * positive minimum width, the drawable's own height-to-width ratio is used. Otherwise the optional
 * scale factor is used, and with neither the parent's height spec is passed through unchanged.
 */
package com.obbetia.nirvana.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;

public class ScaleHeightImageView extends AppCompatImageView {

    /**
     * Height-to-width factor, used only when there is no drawable with a positive minimum width;
     * null leaves the parent's height spec as given.
     */
    private Float scale;

    public ScaleHeightImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScaleHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleHeightImageView(Context context) {
        super(context);
    }

    public Float getScale() {
        return scale;
    }

    public void setScale(Float scale) {
        this.scale = scale;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.e("pb", "-------onMeasure-------" + scale);
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getMinimumWidth() > 0) {
            Log.e("pb", "-------onMeasure-------drawable");
            //设置的图片实际宽高
            int dw = drawable.getMinimumWidth();
            int dh = drawable.getMinimumHeight();
            //设置的宽高
            int width = MeasureSpec.getSize(widthMeasureSpec);
            //根据比例
            float dft = (float) dh / (float) dw;
            // For example, a 200x100 drawable in a 300 px wide view gives a ratio of 0.5 and a
            // height of 150; the int cast truncates any fraction.
            int height = (int) (width * dft);
            //根据实际宽高设置固定高度
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else if (scale != null) {
            Log.e("pb", "-------onMeasure-------scale");
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, a scale of 0.75 at a width of 400 gives an exact height of 300.
            int height = (int) (width * scale);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        // The width spec reaches the superclass untouched; only the height spec may have been
        // replaced by an EXACTLY spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
