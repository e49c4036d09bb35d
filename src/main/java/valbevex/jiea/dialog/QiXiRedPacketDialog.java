package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

public class QiXiRedPacketDialog extends BaseDialog {

    @butterknife.Bind(R.id.money_tv)
    TextView moneyTv;

    @butterknife.Bind(R.id.index_tv)
    TextView indexTv;

    @butterknife.Bind(R.id.sure_tv)
    TextView sureTv;

    @butterknife.Bind(R.id.des_tv1)
    TextView desTv1;

    @butterknife.Bind(R.id.des_tv2)
    TextView desTv2;

    /**
     * All of these are read once, in initView. Set them before the dialog is created.
     */
    private String userType;
    private int rank;
    private String desText1;
    private String desText2;
    private String moneyText;
    private String sureText;
    private View.OnClickListener sureClickListener;

    public QiXiRedPacketDialog(Context context) {
        super(context,R.style.dialog_style);
    }


    @Override
    protected void initView() {
        super.initView();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.CENTER);
        // A null or empty moneyText or sureText keeps the layout's own text. desText1 and
        // desText2, by contrast, are always applied, even when empty.
        if (!TextUtils.isEmpty(moneyText)) {
            moneyTv.setText(moneyText);
        }
        if (!TextUtils.isEmpty(sureText)) {
            sureTv.setText(sureText);
        }
        updateViews();
    }

    private void updateViews() {
        // rank and userType are concatenated into the HTML. For example, rank 3 gives "<big> 3
        // </big>". An unset userType appears as "null".
        Spanned titleText = Html.fromHtml("<span>恭喜您~您是今日第<big> " + rank + " </big>位数" + userType+"用户</span>");
        indexTv.setText(titleText);
        desTv1.setText(desText1);
        desTv2.setText(desText2);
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

    public void setMoneyText(String moneyText) {
        this.moneyText = moneyText;
    }

    public void setSureText(String sureText) {
        this.sureText = sureText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences the bound fields, so the layout and the binding must happen before
        // it.
        setContentView(R.layout.dialog_qixi_red_packet);
        ButterKnife.bind(this);
        initView();
    }
}
