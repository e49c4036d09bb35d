/*
 * Turns a list of strings into a vertical stack of rows, one inflated item per string. With more
 * than four strings, the rows go into an inner layout inside a 150 dp scroll view with hidden
 * scroll bars, so the stack's height stays bounded.
 */
package com.obbetia.nirvana.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * 更新弹出框提示View
 */

public class UpgradeHintView extends LinearLayout {

    /**
     * Kept from construction so setData can create the scroll view, inner layout and rows.
     */
    private Context context;

    public UpgradeHintView(Context context) {
        super(context);
        this.context = context;
    }

    public UpgradeHintView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private int dpToPx(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; 150 dp at density 1.5 gives
        // 225.5, which becomes 225.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public void setData(List<String> data) {
        // Rows are added here; this layout is the target unless the scroll branch swaps in the
        // inner layout.
        LinearLayout mHintView = this;
        if (data != null && data.size() > 4) {
            ScrollView scrollView = new ScrollView(context);
            scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, dpToPx(context,150)));
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setVerticalScrollBarEnabled(false);
            mHintView = new LinearLayout(context);
            mHintView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            mHintView.setOrientation(VERTICAL);
            scrollView.addView(mHintView);
            addView(scrollView);
        } else {
            setOrientation(VERTICAL);
        }
        // Null input still gets vertical orientation from the branch above, then adds no rows.
        if (data == null) {
            return;
        }
        // Rows are appended and earlier children are not removed, so each call adds to what
        // previous calls built.
        for (int i = 0; i < data.size(); i++) {
            String hint = data.get(i);
            HintItemView item = new HintItemView(context);
            item.setHintText(hint);
            mHintView.addView(item);
        }
    }

    private class HintItemView extends LinearLayout {
        public HintItemView(Context context) {
            super(context);
            initView();
        }

        private void initView() {
            // Attaching the inflated layout to this row makes its views children of the row, which
            // lets setHintText find hintTxt.
            LayoutInflater.from(getContext()).inflate(R.layout.item_upgrade_content, this, true);
        }

        public void setHintText(String hint) {
            ((TextView)findViewById(R.id.hintTxt)).setText(hint);
        }
    }
}
