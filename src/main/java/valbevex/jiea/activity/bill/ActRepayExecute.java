/*
 * Carries out a repayment whose amount comes from the "data" extra set by ActRepayAdvance or
 * ActRepayDetail. onCreate parses that amount and calls loadAccount, whose AccountCallback uses
 * the account balance to decide whether confirm repays from the account (fullRepay) or pays the
 * rest by card. onClick then starts one of the network paths. Each payment path started there ends
 * in RepaidCallback, which posts a RepayEvent carrying repayType so the bill screen of that type
 * closes, and then shows a dialog whose confirm closes this one.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.model.AccountInfoBean;
import valbevex.jiea.model.RepayEvent;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.FormatUtils;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.view.sweetAlert.SweetAlertDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

public class ActRepayExecute extends ActBase {

    @Bind(R.id.repaymoney_tv)
    TextView repayMoneyText;
    @Bind(R.id.accountmoney_tv)
    TextView accountMoneyText;
    @Bind(R.id.bankcardmoney_tv)
    TextView bankCardMoneyText;
    @Bind(R.id.overduemoney_tv)
    EditText overdueMoneyEdit;
    @Bind(R.id.confirm_btn)
    Button confirmButton;

    /**
     * Part to pay by card: repayAmount minus the balance, or 0 when the balance covers it.
     */
    double payAmount;
    /**
     * Amount to repay, parsed from the "data" extra; it stays 0 when that extra is missing.
     */
    double repayAmount;
    /**
     * Order number kept by PayOrderCallback and sent by checkPayResult; null until a pay order
     * answer has set it.
     */
    String orderNo;
    String extraData;
    /**
     * Sent with requestPay and fetchPayOrder and posted in the RepayEvent; it stays 0 unless the
     * "repayType" extra sets it.
     */
    int repayType = 0 ;
    /**
     * Written by RepayStatusCallback from the "status" field of the status answer.
     */
    int payStatus;
    /**
     * Read from overdueMoneyEdit on confirm only while that field is visible; otherwise the
     * previous value is used, 0 at first.
     */
    double inputAmount; //输入的还款金额
    /**
     * Starts true and is set by AccountCallback. While it is true, confirm repays from the account
     * and ignores the amount field.
     */
    boolean fullRepay = true;

    /**
     * Request codes matched in onActivityResult.
     */
    private final int payRequestCode = 102;
    private final int accountRequestCode = 100;


    //查询还款状态
    final void queryRepayStatus() {
        // The answer only updates payStatus; the 15 is passed to NetHelper.loadRepayStatus
        // unchanged.
        NetHelper.loadRepayStatus(15, new RepayStatusCallback(this));
    }

    final void showConfirmDialog() {//还款确认弹窗
        // A new dialog is built on each call; its confirm listener dismisses it and finishes the
        // activity.
        SweetAlertDialog confirmDialog = new SweetAlertDialog(ActRepayExecute.this, SweetAlertDialog.NORMAL_TYPE);
        confirmDialog.setTitleText("友情提示");
        confirmDialog.setContentText(getResources().getString(R.string.repayexecute));

        confirmDialog.setConfirmClickListener(new RepayConfirmDialogListener(this));
        confirmDialog.show();
    }

    /**
     * Used when the limit is 0; the answer goes through PayOrderQueryCallback, which handles it
     * exactly as fetchPayOrder's answer is handled.
     */
    private void loadPayOrder() {
        startLoading("/customer/getPayOrder",null,null);
        NetHelper.queryPayOrder(new PayOrderQueryCallback(this));
    }

    /**
     * Sends the loan id, the amount m and repayType. A success counts as repaid at once, with no
     * check of an order result.
     */
    public void requestPay(double m) {
        startLoading("/customer/requestPay",null,null);
        NetHelper.postRequestPay(((Long) Const.loanId.get()).longValue(), m, repayType, new RequestPayCallback(this));
    }


    /**
     * Asks for a pay order for amount m. PayOrderCallback then keeps orderNo and checks that
     * order's result.
     */
    public void fetchPayOrder(double m) {
        startLoading("/customer/getPayOrder",null,null);
        NetHelper.getPayOrder(new PayOrderCallback(this), ((Long) Const.loanId.get()).longValue(), m, repayType);
    }

    public void initView() {

    }


    public void loadAccount() {
        // Confirm stays off until AccountCallback has decided fullRepay and the amount.
        confirmButton.setEnabled(false);
        // The watcher turns confirm on while the field has non-blank text, and always when
        // fullRepay is set.
        overdueMoneyEdit.addTextChangedListener(new RepayAmountWatcher(this));
        startLoading("/customer/queryAccount", "加载完成", null);
        NetHelper.queryAccount(new AccountCallback(this)); //查询账户
    }

    public void repayWithAccount() { //还款接口
        startLoading("/customer/repayWithAccount",null,null);
        // Making the loading dialog non-cancelable stops the back key from dismissing it while the
        // account repayment runs.
        loadingDialog.setCancelable(false);
        NetHelper.postRepayWithAccount(((Long)Const.loanId.get()).longValue(), repayAmount, new RepayWithAccountCallback(this));
    }

    /**
     * 查询还款结果
     */
    public void checkPayResult() {
        startLoading(null, null, null);
        loadingDialog.setCancelable(false);
        // Sends orderNo as it stands; only PayOrderCallback sets it.
        NetHelper.queryPayResult(orderNo, new PayResultCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK under payRequestCode reloads the account, and one under accountRequestCode
        // asks for the pay result.
        if (requestCode == payRequestCode && resultCode == RESULT_OK) {
            loadAccount();
        } else if (requestCode == accountRequestCode && resultCode == RESULT_OK)
            checkPayResult();

        // Independently of the request code, a "pay_result" extra is compared ignoring case
        // against "success", "fail" and "cancel".
        if( data != null ){
            Bundle bundle = data.getExtras();
            String strResult = bundle.getString( "pay_result" );
            if( !TextUtils.isEmpty(strResult) ){
                if( strResult.equalsIgnoreCase( "success" ) ){
                    // When the account branch above has already called checkPayResult, it is not
                    // called a second time. A success returns either way, before the toasts.
                    if (requestCode != accountRequestCode || resultCode != RESULT_OK) {
                        checkPayResult();
                    }
                    return;
                }else if( strResult.equalsIgnoreCase( "fail" ) ){
                    MToast.show( "支付失败" );
                }else if( strResult.equalsIgnoreCase( "cancel" ) ){
                    MToast.show( "您已经取消了本次订单的支付" );
                }
            }
        }
    }

    @OnClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_left_btn) {
            finish();
            return;
        }
        if (view.getId() == R.id.confirm_btn) {
        // When the balance covers the amount, the account repayment and the status query are both
        // sent without waiting for each other.
        if(fullRepay){
            repayWithAccount();
            queryRepayStatus();
        }else {
            if (overdueMoneyEdit.getVisibility() == View.VISIBLE) {
                try {
                    // This parse only validates the input. An empty or malformed field throws, is
                    // cleared, and nothing is sent.
                    Double.parseDouble(overdueMoneyEdit.getText().toString().trim());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    MToast.show("你输入的金额格式不正确，请再次输入");
                    overdueMoneyEdit.setText("");
                    return;
                }
                inputAmount = Double.parseDouble(overdueMoneyEdit.getText().toString());
            }

            // The cast needs a non-null Integer in Const.unionpayOverAmount. A limit of 0 takes
            // the pay-order path with no status query. Otherwise, with a limit of 5000, an input
            // of 6000 goes through fetchPayOrder and an input of 5000 through requestPay, and a
            // status query follows either way.
            if( (Integer)Const.unionpayOverAmount.get() != 0 ){
                //超过限额时先获取支付订单
                if( inputAmount > (Integer)Const.unionpayOverAmount.get() ){
                    fetchPayOrder(inputAmount);
                }else {
                    requestPay(inputAmount);
                }
                queryRepayStatus();

            }else {
                loadPayOrder();
            }
         }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_repayexecute);
        ButterKnife.bind(this);
        setPageTitle("还款");
        if(getIntent().getStringExtra("data") != null){
            // Drops the last character, the "元" the sending screen appended, so "1200.00元" becomes
            // 1200.0.
            repayAmount = Double.parseDouble(getIntent().getStringExtra("data").substring(0, getIntent()
                    .getStringExtra("data").length() - 1));//截取的金额
            // Read only when an amount is present, so without "data" repayType stays 0.
            repayType = getIntent().getIntExtra("repayType", 0);
            repayMoneyText.setText(FormatUtils.formatAmount(Double.valueOf(repayAmount)) + "元");
        }

        // Runs after the amount is set, because AccountCallback compares the balance with
        // repayAmount.
        loadAccount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /** Keeps the repayment's state as the server tells it. */
    static class RepayStatusCallback implements IDataListener<ResponseBean> {
        private final ActRepayExecute activity;

        RepayStatusCallback(ActRepayExecute activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // getIntValue gives 0 when "status" is absent.
            activity.payStatus = JSON.parseObject(data.getBody()).getIntValue("status");
        }
    }

    /** The reminder read: the screen closes. */
    static class RepayConfirmDialogListener implements SweetAlertDialog.OnSweetClickListener {
        private final ActRepayExecute activity;

        RepayConfirmDialogListener(ActRepayExecute activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(SweetAlertDialog dialog) {
            dialog.dismiss();
            activity.finish();
        }
    }

    /** The repayment went through: the bill screens of its type close and the reminder shows. */
    static class RepaidCallback implements IDataListener<ResponseBean> {
        final ActRepayExecute activity;

        RepaidCallback(ActRepayExecute activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // The bill screen whose type matches closes: ActRepayDetail on 1 and ActRepayAdvance
            // on 2. With type 0, neither closes.
            EventBus.getDefault().post(new RepayEvent(activity.repayType));
            activity.showConfirmDialog();
        }
    }

    /**
     * A requestPay success is treated as repaid with no order result check.
     */
    static class RequestPayCallback extends RepaidCallback {
        RequestPayCallback(ActRepayExecute activity) {
            super(activity);
        }
    }

    /**
     * An account repayment success is likewise treated as repaid directly.
     */
    static class RepayWithAccountCallback extends RepaidCallback {
        RepayWithAccountCallback(ActRepayExecute activity) {
            super(activity);
        }
    }

    /** The order paid ("status" 1) counts as repaid; otherwise the failure is shown. */
    static class PayResultCallback extends RepaidCallback {
        PayResultCallback(ActRepayExecute activity) {
            super(activity);
        }

        @Override
        public void onSuccess(ResponseBean data) {
            if (JSON.parseObject(data.getBody()).getIntValue("status") == 1) {
                super.onSuccess(data);
            } else {
                MToast.show("支付失败");
            }
        }
    }

    /** A pay order was made: its number is kept and its result asked for. */
    static class PayOrderCallback implements IDataListener<ResponseBean> {
        private final ActRepayExecute activity;

        PayOrderCallback(ActRepayExecute activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            JSONObject order = JSON.parseObject(data.getBody());
            // The order number is needed by checkPayResult, which runs at once.
            activity.orderNo = order.getString("orderNo");
            activity.extraData = data.getBody();
            activity.checkPayResult();
        }
    }

    /**
     * Handles loadPayOrder's answer exactly as fetchPayOrder's is handled.
     */
    static class PayOrderQueryCallback extends PayOrderCallback {
        PayOrderQueryCallback(ActRepayExecute activity) {
            super(activity);
        }
    }

    /** Confirm is enabled while an amount is typed (or the account pays it all). */
    static class RepayAmountWatcher implements TextWatcher {
        private final ActRepayExecute activity;

        RepayAmountWatcher(ActRepayExecute activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, with fullRepay false and the field holding "  ", the trimmed text is
            // empty, so confirm is disabled.
            activity.confirmButton.setEnabled(activity.fullRepay || !TextUtils.isEmpty(s.toString().trim()));
        }
    }

    /**
     * Shows the account's balance: when it covers the amount, confirm repays from the account;
     * otherwise the rest is paid by card and its amount can be typed.
     */
    static class AccountCallback implements IDataListener<ResponseBean> {
        private final ActRepayExecute activity;

        AccountCallback(ActRepayExecute activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            double account = JSON.parseObject(data.getBody(), AccountInfoBean.class).getAccount();
            activity.accountMoneyText.setText(FormatUtils.formatAmount(account) + "元");
            // With repayAmount 500 and a balance of 200, fullRepay is false, payAmount is 300 and
            // the field shows 300. With a balance of 600, fullRepay is true, payAmount is 0 and
            // the field is hidden and empty.
            activity.fullRepay = account >= activity.repayAmount;
            activity.payAmount = activity.fullRepay ? 0 : activity.repayAmount - account;
            activity.bankCardMoneyText.setText(FormatUtils.formatAmount(activity.payAmount) + "元");
            activity.overdueMoneyEdit.setVisibility(activity.fullRepay ? View.GONE : View.VISIBLE);
            // The field is prefilled with the card part, so confirm pays that amount unless the
            // user changes it.
            activity.overdueMoneyEdit.setText(activity.fullRepay ? "" : FormatUtils.formatAmount(activity.payAmount));
            activity.confirmButton.setEnabled(true);
        }
    }
}
