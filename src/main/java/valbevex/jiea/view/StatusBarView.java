/*
 * Image view whose measured height is set by platform version rather than by its layout, while its
 * width is measured from the parent spec as usual.
 */
package valbevex.jiea.view;

import valbevex.jiea.utils.DevUtils;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class StatusBarView extends ImageView {

	public StatusBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StatusBarView(Context context) {
		super(context);
	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height ignores the parent spec: 1 px below KitKat, otherwise DevUtils.getStatusBarHeight, and
		// always exact.
		int height = 1;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			height = DevUtils.getStatusBarHeight(getContext());
		}
		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
	}

}
