package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

public class QiXiFailRedPacketDialog extends BaseDialog {


    @butterknife.Bind(R.id.index_tv)
    TextView indexTv;
    @butterknife.Bind(R.id.des_tv1)
    TextView desTv1;
    @butterknife.Bind(R.id.des_tv2)
    TextView desTv2;

    /**
     * Every setter must be called before the dialog is created. updateViews runs only once, from
     * initView, so later changes are not shown.
     */
    private int rank;
    private String userType;
    private String desText1;
    private String desText2;
    private View.OnClickListener sureClickListener;

    public QiXiFailRedPacketDialog(Context context) {
        super(context,R.style.dialog_style);
    }


    private void updateViews() {
        // rank and userType are spliced straight into the HTML. For example, rank 12 gives "<big>
        // 12 </big>". An unset userType prints as "null", and an unset rank shows 0.
        Spanned htmlContent = Html.fromHtml("<span>您是今日第<big> " + rank + " </big>位数" + userType + "用户</span>");
        indexTv.setText(htmlContent);
        desTv1.setText(desText1);
        desTv2.setText(desText2);
    }


    @Override
    protected void initView() {
        super.initView();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.CENTER);
        updateViews();
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSureClickListener(View.OnClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
    }

    @butterknife.OnClick
    public void onSureClick(View view) {
        switch (view.getId()) {
            case R.id.sure_tv:
                if (sureClickListener != null) {
                    sureClickListener.onClick(view);
                }
                dismiss();
                break;
        }
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setDesText1(String desText1) {
        this.desText1 = desText1;
    }

    public void setDesText2(String desText2) {
        this.desText2 = desText2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first, and initView last, because it reads the bound TextViews.
        setContentView(R.layout.dialog_qixi_fail_red_packet);
        ButterKnife.bind(this);
        initView();
    }
}
