/*
 * Two-button message dialog set up through a builder, which copies its settings into the dialog's
 * fields. When the dialog is created, initViews pushes those fields into the layout. An empty
 * title hides the title view, and an empty button label hides that button and the divider between
 * the buttons. Colours apply only when they are set. Both buttons share one click listener that
 * runs the matching callback and then dismisses the dialog.
 */
package com.obbetia.nirvana.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class CommonDialog extends BaseDialog {
    private String title;
    private String content;
    private String leftText;
    private String rightText;
    /**
     * Boxed so that null can mean "keep the layout's colour"; a value that is set goes to
     * setTextColor as a colour int.
     */
    private Integer leftTextColor;
    private Integer rightTextColor;

    /**
     * Package-visible so DialogClickListener can compare the clicked view against them.
     */
    TextView leftView;
    TextView rightView;

    private TextView titleView;
    private TextView contentView;
    private View midLine;

    /**
     * Read by DialogClickListener; either may be null, and then a click on that button only
     * dismisses the dialog.
     */
    View.OnClickListener leftClickListener;
    View.OnClickListener rightClickListener;

    private View.OnClickListener buttonClickListener = new DialogClickListener(this);

    /**
     * Private, so instances come only from CommonDialogBuilder.build.
     */
    private CommonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_common;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.title_tv);
        contentView = findViewById(R.id.content_tv);
        leftView = findViewById(R.id.left_tv);
        rightView = findViewById(R.id.right_tv);
        midLine = findViewById(R.id.mid_line);
        // The fields are read only here, during onCreate, so build must have filled them before
        // the dialog is shown.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        contentView.setText(content);
        if (leftTextColor != null) {
            leftView.setTextColor(leftTextColor);
        }
        if (rightTextColor != null) {
            rightView.setTextColor(rightTextColor);
        }
        if (TextUtils.isEmpty(leftText)) {
            leftView.setVisibility(View.GONE);
            // Hiding either button also hides the divider; with both labels set, both buttons and
            // the divider stay visible.
            midLine.setVisibility(View.GONE);
        } else {
            leftView.setText(leftText);
        }
        if (TextUtils.isEmpty(rightText)) {
            rightView.setVisibility(View.GONE);
            midLine.setVisibility(View.GONE);
        } else {
            rightView.setText(rightText);
        }
        leftView.setOnClickListener(buttonClickListener);
        rightView.setOnClickListener(buttonClickListener);
    }

    public static class CommonDialogBuilder {
        private String title;
        private String content;
        private String leftText;
        private String rightText;
        private Integer leftTextColor;
        private Integer rightTextColor;
        private View.OnClickListener leftClickListener;
        private View.OnClickListener rightClickListener;
        private Context context;

        public CommonDialogBuilder(Context context) {
            this.context = context;
        }

        public CommonDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CommonDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public CommonDialogBuilder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public CommonDialogBuilder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public CommonDialogBuilder setLeftTextColor(Integer leftTextColor) {
            this.leftTextColor = leftTextColor;
            return this;
        }

        public CommonDialogBuilder setRightTextColor(Integer rightTextColor) {
            this.rightTextColor = rightTextColor;
            return this;
        }

        public CommonDialogBuilder setLeftClickListener(View.OnClickListener leftClickListener) {
            this.leftClickListener = leftClickListener;
            return this;
        }

        public CommonDialogBuilder setRightClickListener(View.OnClickListener rightClickListener) {
            this.rightClickListener = rightClickListener;
            return this;
        }

        /**
         * Each call makes a new dialog from the current settings, so one builder can produce
         * several dialogs; nothing is shown until the caller calls show.
         */
        public CommonDialog build() {
            CommonDialog commonDialog = new CommonDialog(context);
            commonDialog.title = title;
            commonDialog.content = content;
            commonDialog.leftText = leftText;
            commonDialog.rightText = rightText;
            commonDialog.leftTextColor = leftTextColor;
            commonDialog.rightTextColor = rightTextColor;
            commonDialog.leftClickListener = leftClickListener;
            commonDialog.rightClickListener = rightClickListener;
            return commonDialog;
        }
    }
}
