package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RedPacketDialog extends BaseDialog {

    @butterknife.Bind(R.id.money_tv)
    TextView moneyTv;

    @butterknife.Bind(R.id.use_range_tv)
    TextView useRangeTv;

    @butterknife.Bind(R.id.sure_tv)
    TextView sureTv;

    @butterknife.Bind(R.id.cancel_tv)
    TextView cancelTv;

    /**
     * These texts only override the layout defaults when they are non-empty. A null or empty value
     * leaves the layout text in place. They must be set before the dialog is created, because
     * initView reads them just once.
     */
    private String moneyText;
    private String useRangeText;
    private String cancelText;
    private String sureText;

    private View.OnClickListener sureClickListener;
    private View.OnClickListener cancelClickListener;


    public RedPacketDialog(Context context) {
        super(context,R.style.dialog_style);
    }


    @Override
    protected void initView() {
        super.initView();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.CENTER);
        if (!TextUtils.isEmpty(moneyText)) {
            moneyTv.setText(moneyText);
        }
        if (!TextUtils.isEmpty(useRangeText)) {
            useRangeTv.setText(useRangeText);
        }
        if (!TextUtils.isEmpty(sureText)) {
            sureTv.setText(sureText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelTv.setText(cancelText);
        }

    }


    public void setSureClickListener(View.OnClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
    }

    @butterknife.OnClick
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(view);
                }
                dismiss();
                break;
            case R.id.sure_tv:
                if (sureClickListener != null) {
                    sureClickListener.onClick(view);
                }
                dismiss();
                break;
        }
    }

    public void setMoneyText(String moneyText) {
        this.moneyText = moneyText;
    }

    /**
     * The cancel callback is optional. Without it, cancel still closes the dialog.
     */
    public void setCancelClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public void setUseRangeText(String useRangeText) {
        this.useRangeText = useRangeText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setSureText(String sureText) {
        this.sureText = sureText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the binding, and both before initView touches the
        // TextViews.
        setContentView(R.layout.dialog_red_packet);
        ButterKnife.bind(this);
        initView();
    }
}
