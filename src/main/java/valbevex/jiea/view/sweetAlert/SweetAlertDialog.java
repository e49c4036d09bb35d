/*
 * Builds a simple dialog in code. Its fluent setters store the title, content, button texts and
 * listeners, and updateViews copies them onto the views. Setters may run before or after show.
 * Before onCreate only the fields change, and onCreate applies them once its views exist. Both
 * buttons route through onClick, which picks the confirm or cancel listener.
 */
package valbevex.jiea.view.sweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A prompt with a title, a text and a confirm button, plus a cancel button once it has a text.
 * Without a listener a button just closes the dialog.
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

    public static final int NORMAL_TYPE = 0;
    public static final int WARNING_TYPE = 3;

    private final int alertType;
    private String titleText;
    private String contentText;
    private String confirmText = "确定";
    /**
     * Null until setCancelText is called, so the cancel button stays hidden by default.
     */
    private String cancelText;
    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;

    private TextView titleView;
    private TextView contentView;
    private Button confirmButton;
    private Button cancelButton;

    public SweetAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        this.alertType = alertType;
        // The back key closes the dialog, but a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public int getAlertType() {
        return alertType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // Sixteen dp in pixels; at density 2 this gives 32 px of padding around the content and
        // above and below the text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, padding, 0, padding);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        cancelButton = new Button(context);
        cancelButton.setOnClickListener(this);
        buttons.addView(cancelButton);
        confirmButton = new Button(context);
        confirmButton.setOnClickListener(this);
        buttons.addView(confirmButton);
        root.addView(buttons);

        setContentView(root);
        // Applies any texts set before the dialog was shown.
        updateViews();
    }

    private void updateViews() {
        // The views exist only after onCreate; before that the setters only record their values.
        if (titleView == null) {
            return;
        }
        titleView.setText(titleText);
        // A null or empty title or text hides its view instead of leaving a blank line.
        titleView.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        contentView.setText(contentText);
        contentView.setVisibility(TextUtils.isEmpty(contentText) ? View.GONE : View.VISIBLE);
        confirmButton.setText(confirmText);
        cancelButton.setText(cancelText);
        cancelButton.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText = text;
        updateViews();
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        contentText = text;
        updateViews();
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        updateViews();
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelText = text;
        updateViews();
        return this;
    }

    /**
     * A listener set here takes over closing the dialog: onClick no longer dismisses when one is
     * present.
     */
    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public void dismissWithAnimation() {
        // Closes at once; no animation is run.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Any click not from the confirm button is treated as cancel; these two buttons are the
        // only views wired to this handler.
        OnSweetClickListener listener = v == confirmButton ? confirmClickListener : cancelClickListener;
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog dialog);
    }
}
