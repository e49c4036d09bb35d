/*
 * Pays the amount handed over in the Intent: onCreate parses it, loadData asks for the account
 * balance, and AccountQueryListener decides whether confirm repays from the account or by card. On
 * the account path, onClick sends repayByAccount and starts polling the repayment's state. On the
 * card path, it reads the typed amount and compares it with the limit in Const.unionpayOverAmount,
 * which is fetched first while it is 0. It then either requests a direct payment and polls, or
 * creates a pay order whose state is checked before polling. The static listener classes write
 * their results back into the activity's fields, which carry orderNo, status and the chosen path
 * between these steps.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.model.AccountInfoBean;
import valbevex.jiea.model.RepayEvent;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import de.greenrobot.event.EventBus;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.FormatUtils;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.view.sweetAlert.SweetAlertDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class RepayExecuteActivity extends BaseActivity {

    @Bind(R.id.repaymoney_tv)
    TextView repayMoneyText;
    @Bind(R.id.accountmoney_tv)
    TextView accountMoneyText;
    @Bind(R.id.bankcardmoney_tv)
    TextView bankCardMoneyText;
    @Bind(R.id.overduemoney_tv)
    EditText overdueMoneyInput;
    @Bind(R.id.confirm_btn)
    Button confirmButton;
    /**
     * The part paid by card: 0 when the balance covers repayAmount, otherwise all of repayAmount.
     * AccountQueryListener sets it.
     */
    double amount;
    double repayAmount;//还款金额
    double inputAmount;//用户输入的金额
    int repayType = 0;//还款类型
    /**
     * The last state that RepayStatusListener received.
     */
    int status;
    /**
     * PayOrderListener sets this before it calls queryOrderStatus, which sends it.
     */
    String orderNo;
    String payData;
    /**
     * Decides which path confirm takes; it starts true, and AccountQueryListener resets it from
     * the balance.
     */
    boolean useAccount = true;

    /**
     * onActivityResult compares the request code with these two to choose between reloading the
     * account and checking the pay order.
     */
    private final int queryRequestCode = 0x66;
    private final int payRequestCode = 0x64;

    /**
     * Shows a message whose only button closes the dialog. RepayStatusListener uses it for a
     * failed repayment, which leaves the screen open.
     */
    private void showDialog(String message) {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
        sweetAlertDialog.setTitleText("提示");
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.setConfirmText("确定");
        sweetAlertDialog.setConfirmClickListener(new PromptConfirmListener(this));
        sweetAlertDialog.show();
    }

    /**
     * Each call makes a new RepayStatusListener, so its count restarts, and calling this twice
     * runs two polls at once.
     */
    final void queryRepayStatus(){

        NetHelper.pollRepayStatus(
                15, new RepayStatusListener(this)
        );
    }

    /**
     * Shown when the repayment is done; its confirm button closes the screen through
     * ReminderConfirmListener.
     */
    final void showFriendlyReminder(){
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
        sweetAlertDialog.setTitleText("友情提示");
        sweetAlertDialog.setContentText(getResources().getString(R.string.repayexecute));
        sweetAlertDialog.setConfirmClickListener(new ReminderConfirmListener(this));
        sweetAlertDialog.show();

    }

    public void initViews() {

    }

    /**
     * Confirm stays disabled until AccountQueryListener has chosen the path and enables it.
     */
    public void loadData() {

        //设置还款按钮不可以用
        confirmButton.setEnabled(false);
        //设置界面实时监控
        overdueMoneyInput.addTextChangedListener(new RepayAmountWatcher(this));
        //账户查询

        showProgress("/customer/queryAccount", "加载完成", null);

        NetHelper.queryAccount(new AccountQueryListener(this));
    }

    /**
     * Called only while Const.unionpayOverAmount is 0. UnionPayAmountListener stores the limit and
     * then carries on with inputAmount just as onClick would have.
     */
    private void requestUnionPayAmount() {
        showProgress("/customer/getUnionPayAmount", null, null);

        NetHelper.getUnionPayAmount(

                new UnionPayAmountListener(this)
        );
    }

    public void requestPay(double money) {

        showProgress("/customer/requestPay", null, null);
        NetHelper.requestPayment(
                Const.userId.get(), money, repayType, new RequestPayListener(this)
        );

    }


    /**
     * Sends the same figures as requestPay, but the listener comes first in createPayOrder's
     * arguments.
     */
    public void getPayOrder(double money) {
        showProgress("/customer/getPayOrder", null, null);
        NetHelper.createPayOrder(
                new PayOrderListener(this),
                Const.userId.get(), money, repayType
        );

    }

    //账户还款
    public void repayWithAccount() {
        showProgress("/customer/repayWithAccount", null, null);
        // The progress dialog cannot be dismissed while the account repayment is being sent.
        loadingDialog.setCancelable(false);
        NetHelper.repayByAccount(
                Const.userId.get(), repayAmount,
                new RepayWithAccountListener(this)
        );

    }

    public void queryOrderStatus() {

        showProgress("/customer/queryPayOrder", null, null);
        loadingDialog.setCancelable(false);
        // Uses orderNo from an earlier order; the dialog cannot be cancelled and closes with the
        // answer.
        NetHelper.queryPayOrder(orderNo,
                new OrderStatusListener(this)
        );

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The result code is checked first: an OK query result reloads the account, and an OK pay
        // result checks the order.
        if (requestCode == queryRequestCode && resultCode == RESULT_OK) {
            loadData();
        } else if (requestCode == payRequestCode && resultCode == RESULT_OK) {
            queryOrderStatus();
        }
        // Whatever the code was, a pay_result extra in the returned data is read next.
        if (data != null) {
            Bundle bundle = data.getExtras();
            String payResult = bundle.getString("pay_result");// 获得支付结果信息

            if (!TextUtils.isEmpty(payResult)) {
                // 支付成功
                if (payResult.equalsIgnoreCase("success")) {
                    // 查询订单状态
                    if (requestCode != payRequestCode || resultCode != RESULT_OK) {
                        // An OK pay result already queried the order above, so this queries only
                        // when that did not happen. Success with payRequestCode and RESULT_OK
                        // therefore gives one query, and success under any other code or result
                        // also gives one, made here.
                        queryOrderStatus();
                    }

                    // 支付失败
                } else if (payResult
                        .equalsIgnoreCase("fail")) {

                    MToast.showToast("支付失败");
                    // 支付取消
                } else if (payResult
                        .equalsIgnoreCase("cancel")) {

                    MToast.showToast("您已经取消了本次订单的支付");
                }
            }
        }
    }

    @Override
    @OnClick
    public void onClick(View view) {

        if (view.getId() == R.id.title_left_btn) {
            this.finish();
        } else if (view.getId() == R.id.confirm_btn) {

            // On the account path, the repayment request and the status polling start together,
            // without waiting for repayByAccount's answer.
            if (useAccount) {
                repayWithAccount();
                queryRepayStatus();
            } else {

                // The input is visible whenever AccountQueryListener chose the card path;
                // otherwise inputAmount keeps its earlier value, which is 0 at first.
                if (overdueMoneyInput.getVisibility() == View.VISIBLE) {

                    //校验输入金额的格式
                    try {
                        // Parsed once only to check the format. Double.parseDouble ignores
                        // surrounding whitespace, so the second parse below reads the same number.
                        Double.parseDouble(overdueMoneyInput.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        MToast.showToast("你输入的金额格式不正确，请再次输入");
                        // Clearing the text runs RepayAmountWatcher, which on the card path
                        // disables confirm until a new amount is typed.
                        overdueMoneyInput.setText("");

                        return;
                    }

                    inputAmount = Double.parseDouble(overdueMoneyInput.getText().toString());
                }

                // A value of 0 means the card limit is not known yet, so it is fetched first. With
                // a limit of 5000, an input of 6000 makes a pay order, while 5000 or less requests
                // a direct payment and starts polling.
                if (Const.unionpayOverAmount.get() != 0) {

                    if(inputAmount >Const.unionpayOverAmount.get()){

                        getPayOrder(inputAmount);
                    }else{

                        requestPay(inputAmount);

                        queryRepayStatus();
                    }
                } else {

                    requestUnionPayAmount();

                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_repayexecute);
        ButterKnife.bind(this);
        setTitleText("还款");


        //需要还款的总金额，去掉末尾的单位
        if (getIntent().getStringExtra("data") != null) {
            // Drops the last character, the 元 suffix, so 100.00元 becomes 100.00. Without the
            // extra, repayAmount and repayType stay 0.
            repayAmount = Double.parseDouble(getIntent().getStringExtra("data").substring(0, (getIntent().getStringExtra("data")).length() - 1));

            repayType = getIntent().getIntExtra("repayType", 0);
            repayMoneyText.setText(FormatUtils.formatAmount(repayAmount) + "元");

        }
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Only dismisses the dialog, so the screen stays open after a failed repayment.
     */
    static class PromptConfirmListener implements SweetAlertDialog.OnSweetClickListener {
        PromptConfirmListener(RepayExecuteActivity activity) {
        }

        @Override
        public void onClick(SweetAlertDialog dialog) {
            dialog.dismiss();
        }
    }

    /**
     * The repayment's state ("status" 0 running, 1 done, 2 failed), asked again each second while
     * it runs, 15 times at most: done tells the bill screens and shows the reminder.
     */
    static class RepayStatusListener implements IDataListener<ResponseBean> {
        private final RepayExecuteActivity activity;
        private final int times = 15;
        /**
         * Starts at 1 because the first request counts. Answers with asked from 1 to 14 each
         * schedule one more request, so at most 15 requests go out.
         */
        private int asked = 1;

        RepayStatusListener(RepayExecuteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // getIntValue gives 0 for a missing status, which counts as still running.
            JSONObject answer = JSON.parseObject(data.getBody());
            activity.status = answer.getIntValue("status");
            if (activity.status == 1) {
                // Posted before the finishing check, so the bill screens are told even when this
                // one is closing. The event carries the repayType received in the Intent.
                EventBus.getDefault().post(new RepayEvent(activity.repayType));
                if (!activity.isFinishing()) {
                    activity.showFriendlyReminder();
                }
            } else if (activity.status == 2) {
                if (!activity.isFinishing()) {
                    activity.showDialog(answer.getString("msg"));
                }
            } else if (asked++ < times && !activity.isFinishing()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The same listener is passed again so that asked keeps counting.
                        NetHelper.pollRepayStatus(times, RepayStatusListener.this);
                    }
                }, 1000);
            }
        }
    }

    /** The reminder read: the screen closes. */
    static class ReminderConfirmListener implements SweetAlertDialog.OnSweetClickListener {
        private final RepayExecuteActivity activity;

        ReminderConfirmListener(RepayExecuteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(SweetAlertDialog dialog) {
            dialog.dismiss();
            activity.finish();
        }
    }

    /** Confirm is enabled while an amount is typed (or the account pays it all). */
    static class RepayAmountWatcher implements TextWatcher {
        private final RepayExecuteActivity activity;

        RepayAmountWatcher(RepayExecuteActivity activity) {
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
            // On the account path confirm stays enabled even with empty text; on the card path
            // blank input disables it.
            activity.confirmButton.setEnabled(activity.useAccount || !TextUtils.isEmpty(s.toString().trim()));
        }
    }

    /**
     * Shows the account's balance: when it covers the amount, confirm repays from the account;
     * otherwise the amount is paid by card and can be typed.
     */
    static class AccountQueryListener implements IDataListener<ResponseBean> {
        private final RepayExecuteActivity activity;

        AccountQueryListener(RepayExecuteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            double account = JSON.parseObject(data.getBody(), AccountInfoBean.class).getAccount();
            activity.accountMoneyText.setText(FormatUtils.formatAmount(account) + "元");
            // The balance must cover the whole amount. A balance of 150 against 100 repays from
            // the account and hides the input, while 80 against 100 puts all 100 on the card and
            // prefills it in the input.
            activity.useAccount = account >= activity.repayAmount;
            activity.amount = activity.useAccount ? 0 : activity.repayAmount;
            activity.bankCardMoneyText.setText(FormatUtils.formatAmount(activity.amount) + "元");
            activity.overdueMoneyInput.setVisibility(activity.useAccount ? View.GONE : View.VISIBLE);
            // Setting the text runs RepayAmountWatcher, and the next line enables confirm on
            // either path.
            activity.overdueMoneyInput.setText(activity.useAccount ? "" : FormatUtils.formatAmount(activity.amount));
            activity.confirmButton.setEnabled(true);
        }

        @Override
        public void onFailure(int code, String msg) {
            MToast.show(msg);
        }
    }

    /** The most one card payment may be ("amount"): above it a pay order is made. */
    static class UnionPayAmountListener implements IDataListener<ResponseBean> {
        private final RepayExecuteActivity activity;

        UnionPayAmountListener(RepayExecuteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // The limit is stored as an int, and a 0 or missing amount leaves it at 0, so the next
            // confirm fetches it again.
            Const.unionpayOverAmount.set(JSON.parseObject(data.getBody()).getIntValue("amount"));
            // Uses the same comparison as onClick: only an amount strictly above the limit makes a
            // pay order.
            if (activity.inputAmount > Const.unionpayOverAmount.get()) {
                activity.getPayOrder(activity.inputAmount);
            } else {
                activity.requestPay(activity.inputAmount);
                activity.queryRepayStatus();
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            MToast.show(msg);
        }
    }

    static class RequestPayListener implements IDataListener<ResponseBean> {
        RequestPayListener(RepayExecuteActivity activity) {
        }

        @Override
        public void onFailure(int code, String msg) {
            // Only toasts; the polling started alongside in onClick or UnionPayAmountListener
            // continues on its own.
            MToast.show(msg);
        }
    }

    /** A pay order was made: its number is kept and its state asked for. */
    static class PayOrderListener implements IDataListener<ResponseBean> {
        private final RepayExecuteActivity activity;

        PayOrderListener(RepayExecuteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            JSONObject order = JSON.parseObject(data.getBody());
            // Stored before queryOrderStatus runs, because that method reads orderNo.
            activity.orderNo = order.getString("orderNo");
            activity.payData = order.getString("payData");
            activity.queryOrderStatus();
        }

        @Override
        public void onFailure(int code, String msg) {
            MToast.show(msg);
        }
    }

    static class RepayWithAccountListener implements IDataListener<ResponseBean> {
        RepayWithAccountListener(RepayExecuteActivity activity) {
        }

        @Override
        public void onFailure(int code, String msg) {
            // Only toasts; the polling started alongside in onClick continues.
            MToast.show(msg);
        }
    }

    /**
     * The pay order's state ("status" 1 paid): a paid order ends as a card repayment does, through
     * the repayment's state.
     */
    static class OrderStatusListener implements IDataListener<ResponseBean> {
        private final RepayExecuteActivity activity;

        OrderStatusListener(RepayExecuteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // Any status other than 1 counts as failed, including a missing one, which is read as
            // 0.
            if (JSON.parseObject(data.getBody()).getIntValue("status") != 1) {
                MToast.show("支付失败");
            } else {
                activity.queryRepayStatus();
            }
        }
    }
}
