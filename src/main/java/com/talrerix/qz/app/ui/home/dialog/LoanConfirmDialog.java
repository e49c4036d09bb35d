/*
 * Shows a confirmation dialog from a ConfirmDialogDataEntity, with optional title and button text,
 * a button whose visibility follows the data, and an optional HH:MM:SS countdown. Confirm and
 * close clicks go to ConfirmClickListener and CloseButtonListener, which call the matching
 * callback and then dismiss. Dismissal passes through DialogDismissListener, which initViews
 * registers on the superclass; it cancels the timer before forwarding to the caller's listener.
 * ConfirmCountDownTimer reads the shared timeView and calls formatTime to refresh the label each
 * second.
 */
package com.talrerix.qz.app.ui.home.dialog;

import valbevex.jiea.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obbetia.nirvana.base.BaseDialog;
import com.obbetia.nirvana.common.CountDownTimer;
import com.obbetia.nirvana.data.net.entity.response.ConfirmDialogDataEntity;

import java.util.Locale;

public class LoanConfirmDialog extends BaseDialog {
    /**
     * Null when the data carried no positive expiry time.
     */
    CountDownTimer countDownTimer;
    TextView timeView;
    ConfirmCallback confirmCallback;
    CloseCallback closeCallback;
    /**
     * The caller's dismiss listener, held here so it can be called after the timer is cancelled.
     */
    OnDismissListener dismissListener;
    private final int SECONDS_PER_MINUTE = 60;
    private final int SECONDS_PER_HOUR = 60 * 60;
    private final int SECONDS_PER_DAY = 24 * 60 * 60;
    private ConfirmDialogDataEntity data;
    private OnDismissListener internalDismissListener = new DialogDismissListener(this);

    public LoanConfirmDialog(@NonNull Context context, ConfirmDialogDataEntity data) {
        super(context);
        this.data = data;
    }

    /**
     * Stores the listener instead of registering it. The listener actually registered is the
     * internal one, which calls this stored listener after cancelling the timer.
     */
    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Back presses and outside touches do not close the dialog, leaving the confirm and close
        // buttons to dismiss it.
        setCancelable(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        ImageView confirmIv = findViewById(R.id.confirm_iv);
        // The bundled drawable is loaded with no disk cache.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
        RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(R.drawable.home_res_confirm);
        requestBuilder.apply(options);
        requestBuilder.into(confirmIv);
        TextView titleTv = findViewById(R.id.title_tv);
        timeView = findViewById(R.id.time_tv);
        if (!TextUtils.isEmpty(data.getTitle())) {
            titleTv.setText(data.getTitle());
        }
        TextView confirmTv = findViewById(R.id.confirm_tv);
        if (!TextUtils.isEmpty(data.getBtnText())) {
            confirmTv.setText(data.getBtnText());
        }
        // The button is visible only when showBtn is exactly TRUE; a null or FALSE value hides it.
        confirmTv.setVisibility(Boolean.TRUE.equals(data.getShowBtn()) ? View.VISIBLE : View.GONE);
        findViewById(R.id.confirm_tv).setOnClickListener(new ConfirmClickListener(this));
        findViewById(R.id.close_iv).setOnClickListener(new CloseButtonListener(this));
        // Registered on the superclass because the override above only stores the caller's
        // listener.
        super.setOnDismissListener(internalDismissListener);

        // The expiry is in seconds. For example, 90 shows 00:01:30 at once and starts a 90000 ms
        // timer that ticks every 1000 ms; a null or zero value hides the label and starts no
        // timer.
        if (data.getExpiredTime() != null && data.getExpiredTime() > 0) {
            long totalSecs = data.getExpiredTime();
            String text = formatTime(totalSecs);
            timeView.setText(text);
            countDownTimer = new ConfirmCountDownTimer(this, totalSecs * 1000, 1000);
            countDownTimer.start();
        } else {
            timeView.setVisibility(View.GONE);
        }
    }

    public void setConfirmCallback(ConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public void setCloseCallback(CloseCallback callback) {
        this.closeCallback = callback;
    }

    /**
     * Splits a second count into hours, minutes and seconds, each padded to two digits. For
     * example, 3725 gives m = 125 / 60 = 2, s = 5 and h = 1, which is "01:02:05". Hours are not
     * folded into days, so 90000 gives "25:00:00".
     */
    String formatTime(long seconds) {
        long m = seconds % SECONDS_PER_HOUR / SECONDS_PER_MINUTE;
        long s = seconds % SECONDS_PER_MINUTE;
        long h = seconds / SECONDS_PER_HOUR;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.main_res_dialog_loan_confirm;
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    public interface CloseCallback {
        void onClose();
    }
}
