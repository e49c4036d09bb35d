/*
 * A centered loading dialog that shows one line of text over a loading image, with an error image
 * and a success tick frame in the same layout. The views are looked up only in onCreate, which
 * runs on the first show, so text can be set only after that; show(String) therefore shows first
 * and then sets the text. Dismissing puts the views back to the loading state for the next show.
 * The cancel listener is kept in a field as well as in the framework, so onClick can pass a click
 * on to it.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;
import valbevex.jiea.view.sweetAlert.SuccessTickView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class ProgressDialog extends Dialog implements SuccessTickView.onAnimationEndListener, View.OnClickListener {
    private final Interpolator interpolator = new LinearInterpolator();
    private TextView messageTv;
    private ImageView loadingIv,errorIv;
    private FrameLayout successFrame;
    private SuccessTickView successTick;
    private DialogInterface.OnCancelListener cancelListener;

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Before the first show messageTv is still null, so the text is dropped rather than kept for
     * later.
     */
    public void setMessage(CharSequence message) {
        if (messageTv != null) {
            messageTv.setText(message);
        }
    }

    public void setLoadingText(CharSequence text) {
        setMessage(text);
    }

    public void show(String loadingText) {
        // show() must come first: it triggers onCreate, which finds messageTv; in the other order
        // the first call's text would be lost.
        show();
        setMessage(loadingText);
    }

    private String pendingMessage = null;
    private String pendingSubMessage = null;

    /**
     * Only stores the two strings and shows the dialog; onAnimationEnd, the tick view's end
     * callback, sets both back to null.
     */
    public void showWithMessages(String message, String subMessage) {
        pendingMessage = message;
        pendingSubMessage = subMessage;
        show();
    }

    @Override
    public void dismiss() {
        // Dismissing a dialog that is not showing skips the framework call but still resets the
        // views below once onCreate has created them.
        if (isShowing()) {
            super.dismiss();
        }
        // errorIv is null only before onCreate has run, and onCreate sets every view the reset
        // uses, so checking this one field is enough.
        if (errorIv == null) {
            return;
        }
        // Reset to the loading state for the next show
        errorIv.setVisibility(View.GONE);
        successFrame.setVisibility(View.GONE);
        loadingIv.setVisibility(View.VISIBLE);
        // The fixed loading text is restored, so a later plain show() does not show the previous
        // call's message.
        messageTv.setText("加载中");
    }

    @Override
    public void onAnimationEnd() {
        pendingMessage = null;
        pendingSubMessage = null;
    }

    @Override
    public void onClick(View v) {
        if (cancelListener != null) {
            cancelListener.onCancel(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        loadingIv = (ImageView) findViewById(R.id.iv_loading);
        errorIv= (ImageView) findViewById(R.id.loadingerrpor_iv);
        messageTv = (TextView) findViewById(R.id.tv_message);
        successFrame = (FrameLayout) findViewById(R.id.success_frame);
        successTick = (SuccessTickView) findViewById(R.id.success_tick);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        // The super call keeps the framework's cancel handling, and the field lets onClick call
        // the same listener with this dialog.
        super.setOnCancelListener(listener);
        this.cancelListener = listener;
    }

    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Only builds the dialog with the dialog_router style; the caller still has to show it.
         */
        public ProgressDialog create() {
            return new ProgressDialog(context, R.style.dialog_router);
        }
    }
}
