/*
 * A ListView that measures to the full height of its rows and shows no selection highlight,
 * because each constructor sets a transparent selector.
 */
package com.obbetia.nirvana.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomListView extends ListView {
	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A fully transparent selector hides the pressed and focused highlight.
		setSelector(new ColorDrawable(0x00000000));
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 高度取最大可用值，使所有子项都展开
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// AT_MOST with the largest size a MeasureSpec can hold lets the list report the total
		// height of all its rows.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	public CustomListView(Context context) {
		super(context);
		setSelector(new ColorDrawable(0x00000000));
	}

	public CustomListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setSelector(new ColorDrawable(0x00000000));
	}
}
