/*
 * Builds a vertical title bar from two children: the inflated view_title_bar layout first, then a
 * one-pixel divider line below it. Styled XML attributes can set the title, right and bottom text
 * colours, the texts, both button images and whether the line shows. All of these are applied once
 * in init. The public methods then change visibility, text, colour and click listeners on the same
 * child views. Every setter relies on init having filled the view fields, which both constructors
 * do.
 */
package com.obbetia.nirvana.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppTitleBar extends LinearLayout {
    private TextView titleText;
    private ImageButton leftImageBtn;
    private ImageButton rightImageBtn;
    private TextView rightText;
    private ImageButton closeBtn;
    private View bottomLine;
    private TextView bottomText;

    public AppTitleBar(Context context) {
        super(context);
        init(context, null);
    }

    public AppTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    /**
     * Both constructors run this. With null attrs (the code-only constructor), only the layout and
     * the line are built, and the inflated views keep the values from their layout.
     */
    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the parent, with attachToRoot false, returns the layout's own root.
        // addView below then places it as the first child, before the divider line.
        View v = inflater.inflate(R.layout.view_title_bar, this, false);
        leftImageBtn = (ImageButton) v.findViewById(R.id.title_left_btn);
        closeBtn = (ImageButton) v.findViewById(R.id.close_left_btn);
        titleText = (TextView) v.findViewById(R.id.title_tv);
        bottomText = (TextView) v.findViewById(R.id.title_bottom_tv);
        rightText = (TextView) v.findViewById(R.id.right_text_btn);
        rightImageBtn = (ImageButton) v.findViewById(R.id.right_image_btn);
        addView(v);
        bottomLine = createBottomLine();
        addView(bottomLine);

        // Each attribute is applied only when it is present, so an unset attribute leaves the
        // matching inflated view as it was.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppTitleBar);
            if (a.hasValue(R.styleable.AppTitleBar_title_text)) {
                String text = a.getString(R.styleable.AppTitleBar_title_text);
                titleText.setText(text);
            }

            if (a.hasValue(R.styleable.AppTitleBar_title_text_color)) {
                int color = a.getColor(R.styleable.AppTitleBar_title_text_color, Color.BLACK);
                titleText.setTextColor(color);
            }

            if (a.hasValue(R.styleable.AppTitleBar_bottom_text_color)) {
                int color = a.getColor(R.styleable.AppTitleBar_bottom_text_color, Color.BLACK);
                bottomText.setTextColor(color);
            }
            if (a.hasValue(R.styleable.AppTitleBar_left_image)) {
                int id = a.getResourceId(R.styleable.AppTitleBar_left_image, -1);
                leftImageBtn.setImageResource(id);
            }
            if (a.hasValue(R.styleable.AppTitleBar_right_image)) {
                int id = a.getResourceId(R.styleable.AppTitleBar_right_image, -1);
                rightImageBtn.setImageResource(id);
            }

            if (a.hasValue(R.styleable.AppTitleBar_right_text)) {
                String text = a.getString(R.styleable.AppTitleBar_right_text);
                rightText.setText(text);
            }

            if (a.hasValue(R.styleable.AppTitleBar_right_text_color)) {
                int color = a.getColor(R.styleable.AppTitleBar_right_text_color, Color.BLACK);
                rightText.setTextColor(color);
            }
            // Present and true shows the line, and false hides it with GONE so it takes no space.
            // Without the attribute the line keeps the default visibility of a new View and shows.
            if (a.hasValue(R.styleable.AppTitleBar_show_bottom_line)) {
                Boolean showBottomLine;
                showBottomLine = a.getBoolean(R.styleable.AppTitleBar_show_bottom_line, true);
                bottomLine.setVisibility(showBottomLine ? View.VISIBLE : View.GONE);
            }
            // Recycling hands the TypedArray back for reuse, so it must happen after the last
            // read.
            a.recycle();
        }
    }

    /**
     * The line's height is 1 raw pixel rather than dp, and it spans the full width. Its params are
     * LinearLayout params, so it stacks under the bar in this vertical layout.
     */
    private View createBottomLine() {
        View line = new View(getContext());
        line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        return line;
    }

    public void hideLeftImage() {
        leftImageBtn.setVisibility(View.GONE);
    }

    public void hideRightImage() {
        rightImageBtn.setVisibility(View.GONE);
    }

    public void showCloseBtn() {
        closeBtn.setVisibility(View.VISIBLE);
    }

    public void showRightImage() {
        rightImageBtn.setVisibility(View.VISIBLE);
    }

    public void setBottomTextColor(@ColorInt int color) {
        bottomText.setTextColor(color);
    }

    public void setCloseBtnClickListener(OnClickListener listener) {
        closeBtn.setOnClickListener(listener);
    }

    public void setLeftImageBtnClickListener(OnClickListener listener) {
        leftImageBtn.setOnClickListener(listener);
    }

    /**
     * This also makes the button visible, so a drawable set here shows even after hideRightImage.
     */
    public void setRightImage(Drawable img) {
        rightImageBtn.setVisibility(View.VISIBLE);
        rightImageBtn.setImageDrawable(img);
    }

    public void setRightImageBtnClickListener(OnClickListener listener) {
        rightImageBtn.setOnClickListener(listener);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setRightTextBtnClickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    public void setRightTextColor(@ColorInt int color) {
        rightText.setTextColor(color);
    }

    /**
     * Sets the text of the bottom TextView. The parameter shadows the field, hence
     * this.bottomText.
     */
    public void setTitleBottomText(String bottomText) {
        this.bottomText.setText(bottomText);
    }

    /**
     * String-resource overload; setTitleText(String) takes literal text instead.
     */
    public void setTitleText(int resId) {
        titleText.setText(resId);
    }

    public void setTitleTextColor(@ColorInt int color) {
        titleText.setTextColor(color);
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    /**
     * Uses INVISIBLE, so the close button keeps its space, whereas the image hide methods use
     * GONE.
     */
    public void hideCloseBtn() {
        closeBtn.setVisibility(View.INVISIBLE);
    }

}
