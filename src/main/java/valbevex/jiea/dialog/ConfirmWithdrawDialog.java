/*
 * Shows a withdrawal summary of total, month count, per amount and bank, with a checkbox that
 * controls the confirm button. onCreate inflates and binds the layout. setupViews then sizes the
 * window, stops outside taps from closing it, fills the labels and wires the checkbox. The cancel
 * and confirm buttons are public and get no listener here, so the caller attaches listeners after
 * onCreate has run.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class ConfirmWithdrawDialog extends Dialog {

    @Bind(R.id.withtotal_tv)
    TextView withtotalTv;
    @Bind(R.id.withtime_tv)
    TextView withtimeTv;
    @Bind(R.id.withperamount_tv)
    TextView withperamountTv;
    @Bind(R.id.withbank_tv)
    TextView withbankTv;
    @Bind(R.id.confirm_cb)
    CheckBox confirmCb;
    @Bind(R.id.protocal_tv)
    TextView protocalTv;
    @Bind(R.id.confirm_cancel_btn)
    public Button confirmCancelBtn;
    @Bind(R.id.confirm_ok_btn)
    public Button confirmOkBtn;

    private String totalAmount;
    private String month;
    private String perAmount;
    private String bankName;

    /**
     * 设置dialog宽度并初始化控件
     */
    private void setupViews(){
        int mScreenWidth;
        // Fallback width used when reading the display throws; it gives a window 408 pixels wide
        // (480 times 0.85).
        final int mDefaultWidth = 480;
        try {
            WindowManager wm = getWindow().getWindowManager();
            int height = wm.getDefaultDisplay().getHeight();//屏幕高
            int weight = wm.getDefaultDisplay().getWidth();//屏幕宽
            // The smaller side is used so the width is the same in portrait and landscape. On a
            // 1080x1920 screen the window is 918 pixels wide (1080 times 0.85, truncated).
            mScreenWidth = Math.min(weight, height);// 选较小的那个做适配
        }catch (Exception e){
            //获取不到情况下给个默认的
            mScreenWidth = mDefaultWidth;
        }
        //按照适配后的宽高进行布局的放缩
        getWindow().setLayout((int) (mScreenWidth * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
        //点击不消失设置
        setCanceledOnTouchOutside(false);

        // Units are appended to the raw strings; with the protected constructor the fields are
        // null and each label shows "null" followed by its unit.
        withtotalTv.setText(totalAmount + "元");
        withtimeTv.setText(month+"月");
        withperamountTv.setText(perAmount+"元");
        withbankTv.setText(bankName);

        confirmCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // OK is enabled exactly while the box is checked; until the first change, its
                // state comes from the layout.
                if(isChecked){
                    confirmOkBtn.setEnabled(true);
                }else{
                    confirmOkBtn.setEnabled(false);
                }
            }
        });

        protocalTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confrimwithdraw);
        ButterKnife.bind(this);
        // setupViews reads the bound views, so it must come after ButterKnife.bind.
        setupViews();
    }

    /**
     * Leaves all four summary strings null.
     */
    protected ConfirmWithdrawDialog(Context context) {
        super(context);
    }

    public ConfirmWithdrawDialog(Context context, String totalAmount, String month, String perAmount, String bankName) {
        super(context);
        this.totalAmount = totalAmount;
        this.month = month;
        this.perAmount = perAmount;
        this.bankName = bankName;
    }
}
