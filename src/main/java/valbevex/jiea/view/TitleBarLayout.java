/*
 * Builds the title bar in code as a vertical LinearLayout. A StatusBarView sits on top, and below
 * it a RelativeLayout of fixed height from R.dimen.tilte_bar_height holds the back button, the
 * title and two right-hand views. The children are public fields, so screens set their text,
 * images, listeners and visibility directly. Each child also gets a resource id so it can be
 * looked up by id.
 */
package valbevex.jiea.view;

import valbevex.jiea.R;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The screens' title bar: a status-bar spacer on top, then the back button on the left, the title
 * in the middle and a text or an image button on the right.
 */
public class TitleBarLayout extends LinearLayout {

    public View titleTop;
    public ImageButton titleLeft_bt;
    public TextView title_tv;
    public TextView rightText_tv;
    public ImageButton titleRighit_bt;

    private final RelativeLayout bar;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        // Added first, so it sits above the bar. Its height comes from its own measurement.
        titleTop = new StatusBarView(context, null);
        titleTop.setId(R.id.title_top);
        addView(titleTop, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        bar = new RelativeLayout(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.tilte_bar_height)));

        titleLeft_bt = new ImageButton(context);
        titleLeft_bt.setId(R.id.title_left_btn);
        titleLeft_bt.setBackgroundResource(R.drawable.login_back_btn_selector);
        RelativeLayout.LayoutParams left = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        left.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        left.addRule(RelativeLayout.CENTER_VERTICAL);
        bar.addView(titleLeft_bt, left);

        title_tv = new TextView(context);
        title_tv.setId(R.id.title_tv);
        title_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Centred on the whole bar, not between the buttons, so a long single-line title can run
        // under the left or right control.
        title_tv.setGravity(Gravity.CENTER);
        title_tv.setSingleLine(true);
        RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        center.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title_tv, center);

        rightText_tv = new TextView(context);
        rightText_tv.setId(R.id.rightText_tv);
        // Starts hidden, like the right image button.
        rightText_tv.setVisibility(GONE);
        RelativeLayout.LayoutParams rightText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rightText.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightText.addRule(RelativeLayout.CENTER_VERTICAL);
        bar.addView(rightText_tv, rightText);

        // Shares the right-aligned, vertically centred spot with rightText_tv. Both start GONE,
        // and if both were shown, the button, added later, would draw over the text.
        titleRighit_bt = new ImageButton(context);
        titleRighit_bt.setId(R.id.titleRighit_bt);
        // Colour 0 is fully transparent, so only the image shows.
        titleRighit_bt.setBackgroundColor(0);
        titleRighit_bt.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        titleRighit_bt.setVisibility(GONE);
        RelativeLayout.LayoutParams rightButton = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rightButton.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightButton.addRule(RelativeLayout.CENTER_VERTICAL);
        bar.addView(titleRighit_bt, rightButton);
    }

    public void setTitleText(String title) {
        title_tv.setText(title);
    }

    /**
     * colorRes: a color resource.
     */
    public void setTitleBarBackground(int colorRes) {
        // Colours this whole layout, which lies behind both the status-bar spacer and the bar.
        setBackgroundColor(getResources().getColor(colorRes));
    }
}
