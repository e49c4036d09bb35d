/*
 * Shows a confirmation dialog for a loan request and opens the deduction protocol screen for the
 * chosen card. The bank card, loan amount, number of months and per-period repayment are written
 * into bound views. A tap on the protocol text opens that screen. Views are bound in onCreate, so
 * displayLoanInfo shows the dialog before filling them, and the listener keeps the dialog and card
 * number to build its intent.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;
import valbevex.jiea.activity.mine.DeductProtocolActivity;
import valbevex.jiea.model.BankCardBean;
import valbevex.jiea.utils.FormatUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * 借款信息确认框
 */
public class ConirmLoanDialog extends Dialog {

    @Bind(R.id.loanamountvalue_tv)
    TextView loanAmountValueTv;
    @Bind(R.id.timevalue_tv)
    TextView timeValueTv;
    @Bind(R.id.peramountvalue_tv)
    TextView perAmountValueTv;
    @Bind(R.id.huakou_tv)
    TextView huakouTv;
    @Bind(R.id.confirm_tv)
    TextView confirmTv;
    @Bind(R.id.confirm_cancel_btn)
    public Button cancelBtn;
    @Bind(R.id.confirm_ok_btn)
    public Button okBtn;
    @Bind(R.id.protocal_tv)
    TextView protocolTv;

    public void displayLoanInfo(String bankCard, String loanAmount, String time, String perAmount) {
        // On first display show runs onCreate, which binds the views; calling bindLoanInfo before
        // this would find the view fields still null.
        super.show();
        bindLoanInfo(bankCard, loanAmount,time, perAmount);
    }

    Context context;

    public ConirmLoanDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    /**
     * 绑定借款信息
     *
     * @param bankCard   银行卡
     * @param loanAmount 借款金额
     * @param time       借款月数
     * @param perAmount  每期还款金额
     */
    public void bindLoanInfo(String bankCard, String loanAmount, String time, String perAmount) {
        // Width stays 480 if reading the display fails. Otherwise the smaller display side is
        // used, so a 1080 by 1920 screen gives 1080 and a window 918 pixels wide.
        int width = 480;
        try {
            int height = getWindow().getWindowManager().getDefaultDisplay().getHeight();
            width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
            width = Math.min(width, height);
        } catch (Exception e) {

        }
        getWindow().setLayout((int) (0.85 * width), ViewGroup.LayoutParams.WRAP_CONTENT);

        huakouTv.setText(Html.fromHtml("<font color='#001c24'>默认划扣还款银行卡号:<br/></font><font color='#e94c67'>" + bankCard + "</font>"));
        // loanAmount and perAmount must be numeric text: Double.parseDouble throws on null or
        // non-numeric input, and any field after that point is left unset.
        loanAmountValueTv.setText(FormatUtils.formatAmount(Double.parseDouble(loanAmount)) + "元");
        timeValueTv.setText(time +  "月");
        perAmountValueTv.setText(FormatUtils.formatAmount(Double.parseDouble(perAmount)) + "元");
        confirmTv.setText(Html.fromHtml("<font color='#001c24'>您的借款申请将进入筹款平台筹款，" +
                "请再次确认申请。</font><font color='#e94c67'>确认借款将不可撤销。</font>"));
        // Each call installs a new listener in place of the earlier one, so the protocol page uses
        // the card from the latest bindLoanInfo.
        protocolTv.setOnClickListener(new ProtocolClickListener(this, bankCard));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confrimloan);
        ButterKnife.bind(this);
    }

    /** The loan's protocol page, for the card the loan is paid to. */
    static class ProtocolClickListener implements View.OnClickListener {
        private final ConirmLoanDialog dialog;
        private final String bankCard;

        ProtocolClickListener(ConirmLoanDialog dialog, String bankCard) {
            this.dialog = dialog;
            this.bankCard = bankCard;
        }

        @Override
        public void onClick(View v) {
            BankCardBean card = new BankCardBean();
            card.setBankCardNO(bankCard);
            Intent intent = new Intent(dialog.context, DeductProtocolActivity.class);
            intent.putExtra("data", card);
            intent.putExtra("int_data", 100);
            dialog.context.startActivity(intent);
        }
    }
}
