/*
 * Shows a coupon offer from a RedPackageEntity: a title whose digit runs are enlarged, tip and
 * button text, and a vertical coupon list from RedPackageAdapter spaced by transparent dividers.
 * Clicks are routed three ways. The centre content confirms through ContentClickListener, the
 * close icon calls the close callback through CloseRedPackageListener, and the root layout
 * dismisses through DismissClickListener with no callback. Each of these handlers tracks the click
 * and dismisses. Both callbacks are optional and are read at click time, so they may be set after
 * the dialog is built.
 */
package com.talrerix.qz.app.ui.home.dialog;

import valbevex.jiea.R;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrerix.qz.app.ui.home.adapter.RedPackageAdapter;
import com.obbetia.nirvana.base.BaseDialog;
import com.obbetia.nirvana.base.BaseRecyclerAdapter;
import com.obbetia.nirvana.data.net.entity.response.RedPackageEntity;
import com.obbetia.nirvana.widget.DividerItemDecoration;
import com.obbetia.nirvana.widget.DividerSkipLastItemDecoration;

public class RedPackageDialog extends BaseDialog {
    /**
     * Package-private so ContentClickListener can call it.
     */
    ConfirmCallback confirmCallback;
    /**
     * Package-private so CloseRedPackageListener can call it.
     */
    CloseCallback closeCallback;
    private RedPackageEntity data;

    public RedPackageDialog(@NonNull Context context, RedPackageEntity data) {
        super(context);
        this.data = data;
    }

    public void setConfirmCallback(ConfirmCallback callback) {
        this.confirmCallback = callback;
    }

    @Override
    protected void initViews() {
        super.initViews();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        findViewById(R.id.rootLayout).setOnClickListener(new DismissClickListener(this));
        TextView titleTv = findViewById(R.id.titleTv);
        View centerLayout = findViewById(R.id.centerLayout);
        RecyclerView redPackageRv = findViewById(R.id.redPackageRv);
        TextView tipTv = findViewById(R.id.tipTv);
        TextView yellowBtn = findViewById(R.id.yellowBtn);
        ImageView closeIv = findViewById(R.id.closeIv);

        titleTv.setText(highlightDigits(data.getTitle()));
        tipTv.setText(data.getTipText());
        yellowBtn.setText(data.getBtnText());
        closeIv.setOnClickListener(new CloseRedPackageListener(this));

        centerLayout.setOnClickListener(new ContentClickListener(this));

        redPackageRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        //分割线
        double px = getContext().getResources().getDisplayMetrics().density * 8.0f;
        Drawable drawable = DividerItemDecoration.createSolidDrawable(
                getContext().getResources().getColor(android.R.color.transparent),
                null, (int) (px + 0.5));
        redPackageRv.addItemDecoration(new DividerSkipLastItemDecoration(
                getContext(), RecyclerView.VERTICAL, drawable));
        // The coupons are set before the adapter is attached, so the first layout shows the full
        // list.
        BaseRecyclerAdapter adapter = new RedPackageAdapter(null);
        adapter.setItems(data.getCouponList());
        redPackageRv.setAdapter(adapter);
    }

    public void setCloseCallback(CloseCallback closeCallback) {
        this.closeCallback = closeCallback;
    }

    // Enlarges every run of digits in the title to 30dp
    private CharSequence highlightDigits(String title) {
        // A null or empty title yields an empty string, so the title view is cleared rather than
        // left unchanged.
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        try {
            Resources resources = getContext().getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            // 30dp is converted for this display, e.g. density 3.0 gives 90 px, and the cast drops
            // any fraction.
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, metrics);
            int sizeInt = (int) px;

            SpannableString spannableString = new SpannableString(title);
            char[] chars = title.toCharArray();
            boolean isDigit = false;
            int start = 0;
            // A single pass tracks whether the current character continues a digit run, and start
            // marks where that run began. For "Get 88 off 100", the runs [4,6) and [11,14) are
            // enlarged. Character.isDigit accepts Unicode decimal digits, not only ASCII 0-9.
            for (int i = 0; i < chars.length; i++) {
                if (Character.isDigit(chars[i])) {
                    if (!isDigit) {
                        isDigit = true;
                        start = i;
                    }
                } else {
                    if (isDigit) {
                        isDigit = false;
                        // The end index is exclusive, so the span stops just before the first
                        // non-digit.
                        spannableString.setSpan(new AbsoluteSizeSpan(sizeInt), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            // A run that reaches the end of the title never meets a non-digit, so it is closed
            // here, as with [11,14) in the example above.
            if (isDigit) {
                spannableString.setSpan(new AbsoluteSizeSpan(sizeInt), start, chars.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            return spannableString;
        } catch (Exception e) {
            return title;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.main_res_dialog_red_package;
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    public interface CloseCallback {
        void onClose();
    }


}
