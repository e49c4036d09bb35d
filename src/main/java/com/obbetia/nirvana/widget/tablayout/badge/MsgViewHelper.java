/*
 * Sizes and fills a badge view so that it shows a small dot, a round one-digit count, a wider pill
 * for two digits, or a capped "99+" label. The view's layout params are cast to RelativeLayout
 * params and edited in place, so the badge must sit in a RelativeLayout.
 */
package com.obbetia.nirvana.widget.tablayout.badge;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.obbetia.nirvana.widget.tablayout.widget.MsgView;

public class MsgViewHelper {

	public static void showMsg(MsgView tipView, int num) {
		if (tipView == null) {
			return;
		}
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tipView.getLayoutParams();
		DisplayMetrics dm = tipView.getResources().getDisplayMetrics();
		tipView.setVisibility(View.VISIBLE);
		// A zero or negative count shows an 8dp dot with no text and no stroke.
		if (num <= 0) {// 圆点,设置默认宽高
			tipView.setStrokeWidth(0);
			tipView.setText("");
			lp.width = (int) (8 * dm.density);
			lp.height = (int) (8 * dm.density);
			tipView.setLayoutParams(lp);
		} else {
			lp.height = (int) (18 * dm.density);
			if (num > 0 && num < 10) {//圆
				lp.width = (int) (18 * dm.density);
				tipView.setText(num + "");
			} else if (num > 9 && num < 100) {//椭圆
				// -2 is WRAP_CONTENT, so the width follows the text plus the 6dp padding on each
				// side; for example, 42 at density 2 gets 12px of padding per side.
				lp.width = -2;
				tipView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
				tipView.setText(num + "");
			} else {//数字超过两位,显示99+
				lp.width = -2;
				tipView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
				tipView.setText("99+");
			}
			tipView.setLayoutParams(lp);
		}
	}
}
