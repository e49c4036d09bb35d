/*
 * Shows one loan bill by its state and lets the user confirm it by paying out to a chosen bank
 * card. onCreate binds the views and requests the detail. LoanDetailCallback stores the loan and
 * the card fields, then refreshLoanDetail lays out the screen for states 2 to 7. Confirming runs
 * this chain: a confirm dialog, then setting or entering the deal password, then loanConfirm, then
 * a reload that sets RESULT_OK. The card fields are shared by the response, the card-picker result
 * and the dialogs. Each network callback is a static nested class that holds the activity.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.activity.ActWithdrawals;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.activity.MainActivity;
import valbevex.jiea.activity.credit.CreditBindCardActivity;
import valbevex.jiea.activity.mine.DeductProtocolActivity;
import valbevex.jiea.activity.mine.MyBankCardActivity;
import valbevex.jiea.dialog.ConirmLoanDialog;
import valbevex.jiea.dialog.SetOrInputDealpwdDialog;
import valbevex.jiea.model.BankCardBean;
import valbevex.jiea.model.LoanDetailBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.BankNumberUtils;
import valbevex.jiea.utils.ImageUtils;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.utils.SubmitControl;
import valbevex.jiea.utils.statistics.UIOperationStatistics;
import valbevex.jiea.view.sweetAlert.SweetAlertDialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartario.libs.utils.DensityUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的账单-账单详情/确认借款
 */
public class BillDetailActivity extends BaseActivity implements SetOrInputDealpwdDialog.OnDealPwdSetCompletedListener, SetOrInputDealpwdDialog.onDealPwdInputCompletedListener {
    @Bind(R.id.loantype_iv)
    ImageView loanTypeIv;
    @Bind(R.id.loantyte_tv)
    TextView loanTypeTv;
    @Bind(R.id.applyMoney_tv)
    TextView applyMoneyTv;
    @Bind(R.id.applyMonth_tv)
    TextView applyMonthTv;
    @Bind(R.id.applyPerMonth_tv)
    TextView applyPerMonthTv;
    @Bind(R.id.bottom_tv)
    TextView bottomTv;
    @Bind(R.id.rotate_iv)
    ImageView rotateIv;
    @Bind(R.id.top_rl)
    RelativeLayout topRl;
    @Bind(R.id.status_iv)
    ImageView statusIv;
    @Bind(R.id.confrim_ll)
    LinearLayout confirmLl;
    @Bind(R.id.giveup_ll)
    LinearLayout giveupLl;
    @Bind(R.id.leftmoney_tv)
    TextView leftMoneyTv;
    @Bind(R.id.havecard_rl)
    RelativeLayout havecardRl;
    @Bind(R.id.nocard_rl)
    RelativeLayout nocardRl;
    @Bind(R.id.confirm_btn)
    Button confirmBtn;
    /**
     * Created by startRotateAnimation in states 2 and 6, and cancelled and cleared in onDestroy.
     */
    private android.animation.ObjectAnimator rotateAnimator;//旋转动画
    /**
     * onActivityResult tells the two card screens apart by these codes, so they must stay
     * distinct.
     */
    private final int nocardRequestCode = 102;//绑卡请求码
    private final int havecardRequestCode = 103;//选择绑卡请求码
    /**
     * These card fields are filled from the detail response or from a card picked in
     * MyBankCardActivity. An empty or null bankCardNo means no card, and showBankCard then shows
     * the no-card row.
     */
    String bankIconUrl;
    String bankName;
    String bankCardNo;//卡号
    @Bind(R.id.bank_logo_iv)
    CircleImageView bankLogoIv;
    @Bind(R.id.bankname_tv)
    TextView bankNameTv;
    @Bind(R.id.banknumber_tv)
    TextView bankNumberTv;
    /**
     * Created on the first protocol click and reused after that, with its number and name
     * overwritten each time.
     */
    private BankCardBean bankCard;
    long recordId;
    ConirmLoanDialog confirmLoanDialog;
    SetOrInputDealpwdDialog dealPwdDialog;//交易密码dialog
    LoanDetailBean loanDetail;//账单详情

    /**
     * Both callers pass rechargeWay 1. On success ConfirmLoanCallback reloads the detail with
     * true, which is the path that sets RESULT_OK.
     */
    private void confirmLoan(int rechargeWay) {
        String cmd = "/customer/loanConfirm";
        showDialog(cmd, null, null);
        long customerId = (long) Const.userId.getValue();
        NetHelper.loanConfirm(customerId, bankCardNo, rechargeWay, new ConfirmLoanCallback(this));
    }

    //展示账单来源
    private void showLoanSource(LoanDetailBean loanDetailBean) {
        // The text is always the source name; only the icon varies. Id 0 gives bill_loancow and 2
        // gives bill_loancar. Every other id, including 1, 3 and negatives, gives bill_loanjiea.
        if (loanDetailBean.getSourceID() == 0) {
            loanTypeTv.setText(loanDetailBean.getSourceName());
            loanTypeIv.setImageResource(R.mipmap.bill_loancow);
        } else if (loanDetailBean.getSourceID() == 1) {
            loanTypeTv.setText(loanDetailBean.getSourceName());
            loanTypeIv.setImageResource(R.mipmap.bill_loanjiea);
        } else if (loanDetailBean.getSourceID() == 2) {
            loanTypeTv.setText(loanDetailBean.getSourceName());
            loanTypeIv.setImageResource(R.mipmap.bill_loancar);
        } else if (loanDetailBean.getSourceID() == 3) {
            loanTypeTv.setText(loanDetailBean.getSourceName());
            loanTypeIv.setImageResource(R.mipmap.bill_loanjiea);
        } else {
            loanTypeTv.setText(loanDetailBean.getSourceName());
            loanTypeIv.setImageResource(R.mipmap.bill_loanjiea);
        }
    }

    /**
     * With true, the set-password dialog is shown at once. With false, the input dialog is only
     * built here. ResidueCountCallback wires its listener and shows it only if the server reports
     * attempts left.
     */
    private void showDealPwdDialog(boolean isSetDealPwd) {
        dealPwdDialog = new SetOrInputDealpwdDialog(this, isSetDealPwd);
        if (isSetDealPwd) {
            dealPwdDialog.setOnDealPwdSetCompletedListener((SetOrInputDealpwdDialog.OnDealPwdSetCompletedListener) this);
            dealPwdDialog.show();
        } else {
            checkDealPwdResidueCount();
        }
    }

    //获取账单详情
    private void loadLoanDetail(boolean isTradingPwdPass) {
        // The flag is true only when called from ConfirmLoanCallback, and it makes
        // LoanDetailCallback set RESULT_OK. The first load and the reload after binding a card
        // pass false.
        String cmd = "/customer/loanToConfirm";
        showDialog(cmd, "加载完成", null);
        long customerId = (long) Const.userId.getValue();
        NetHelper.loanToConfirm(customerId, new LoanDetailCallback(this, isTradingPwdPass));
    }

    private void checkDealPwdResidueCount() {
        // Asks how many password attempts remain before the input dialog is allowed to open.
        String cmd = "/customer/getDealPasswordResidueCount";
        showDialog(cmd, null, null);
        NetHelper.getDealPasswordResidueCount(new ResidueCountCallback(this));
    }

    //显示错误提示dialog
    final void showDealPwdError() {
        // Shown when the entered password is empty or when no attempts remain.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
        sweetAlertDialog.setTitleText("信息提示");
        sweetAlertDialog.setContentText(getString(R.string.deal_pwderror));
        sweetAlertDialog.show();
    }

    private void showBankCard() {
        // TextUtils.isEmpty treats null and "" alike. A response without "bankCardNO" therefore
        // also shows the no-card row.
        if (TextUtils.isEmpty(bankCardNo)) {
            nocardRl.setVisibility(View.VISIBLE);
            havecardRl.setVisibility(View.GONE);
        } else {
            nocardRl.setVisibility(View.GONE);
            havecardRl.setVisibility(View.VISIBLE);
            // The icon path is the channel id, "/" and the icon url; channel "c1" with icon
            // "a.png" loads "c1/a.png". default_error shows while loading and on failure. RGB_565
            // uses 2 bytes a pixel instead of the 4 of ARGB_8888, and fit() scales the image to
            // the view's measured size.
            ImageUtils.getPicasso(this).load(JieaApplication.getInstance().getChannelId() + "/" + bankIconUrl).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).config(Bitmap.Config.RGB_565).fit().into(bankLogoIv);
            bankNameTv.setText(bankName);
            bankNumberTv.setText(BankNumberUtils.maskBankNumber(bankCardNo));
        }
    }

    //提交交易密码
    @Override
    public void onSetCompleted(String passwordMd5) {
        // The dialog is closed before the request. SubmitDealPwdCallback continues to
        // confirmLoan(1) only when the reply's "code" is 0.
        dealPwdDialog.dismiss();
        String cmd = "/customer/submitDealPassword";
        String reqText = "交易密码设置成功";
        showDialog(cmd, reqText, null);
        NetHelper.submitDealPassword(passwordMd5, new SubmitDealPwdCallback(BillDetailActivity.this));
    }

    @Override
    public void initEvents() {
        super.initEvents();
        SubmitControl.getInstance().start();
        SubmitControl.getInstance().addTextViews(new TextView[]{bankNumberTv});
        SubmitControl.getInstance().addButton(confirmBtn);
    }

    //输入交易密码
    @Override
    public void onInputCompleted(String inputContent) {
        // An empty input shows the error without any request. Otherwise the loan is confirmed and
        // the action is recorded for statistics.
        dealPwdDialog.dismiss();
        if (TextUtils.isEmpty(inputContent)) {
            showDealPwdError();
        } else {
            confirmLoan(1);
            UIOperationStatistics.getInstance(BillDetailActivity.this).record("1", "20");
        }
    }

    //刷新账单详情
    public void refreshLoanDetail() {
        // loanDetail is null until the first response arrives, and then nothing changes. The
        // source row is refreshed for every state. States outside 2 to 7 leave the rest of the
        // screen as it was.
        if (loanDetail != null) {
            showLoanSource(loanDetail);
            switch (loanDetail.getState()) {
                // Shows the top band with the spinning image, placed 12dp from the top of its
                // parent.
                case 2://审核中
                    leftMoneyTv.setText("申请金额(元)");
                    bottomTv.setText(getResources().getString(R.string.bill_checking));
                    bottomTv.setTextColor(getResources().getColor(R.color.colorA));
                    statusIv.setVisibility(View.GONE);
                    confirmLl.setVisibility(View.GONE);
                    giveupLl.setVisibility(View.GONE);
                    topRl.setVisibility(View.VISIBLE);
                    topRl.setBackgroundResource(R.mipmap.bill_checking);
                    // The cast requires rotateIv to sit inside a RelativeLayout; any other parent
                    // throws ClassCastException.
                    RelativeLayout.LayoutParams rotateParams = (RelativeLayout.LayoutParams) rotateIv.getLayoutParams();
                    int marginValue = DensityUtils.dip2px(this, 12.0f);
                    rotateParams.setMargins(0, marginValue, 0, 0);
                    rotateIv.setLayoutParams(rotateParams);
                    startRotateAnimation();
                    break;
                case 3://审核失败
                    leftMoneyTv.setText("申请金额(元)");
                    bottomTv.setText(getResources().getString(R.string.bill_checkfailed));
                    bottomTv.setTextColor(getResources().getColor(R.color.colorI));
                    statusIv.setImageResource(R.mipmap.bill_checkfailed);
                    statusIv.setVisibility(View.VISIBLE);
                    topRl.setVisibility(View.GONE);
                    confirmLl.setVisibility(View.GONE);
                    giveupLl.setVisibility(View.GONE);
                    break;
                // This is the only state that shows the confirm row and the bank card. The "——" in
                // bill_checksuccess is replaced by the amount, so an amount of 5000 puts "5000"
                // where the dashes were.
                case 4://审核成功（待确认放款）
                    leftMoneyTv.setText("放款金额(元)");
                    confirmLl.setVisibility(View.VISIBLE);
                    bottomTv.setText(getResources().getString(R.string.bill_checksuccess).replace("——", loanDetail.getLoanAmount() + ""));
                    bottomTv.setTextColor(getResources().getColor(R.color.colorA));
                    statusIv.setImageResource(R.mipmap.bill_checksuccess);
                    statusIv.setVisibility(View.VISIBLE);
                    giveupLl.setVisibility(View.GONE);
                    topRl.setVisibility(View.GONE);
                    showBankCard();
                    break;
                case 5://放弃借款
                    leftMoneyTv.setText("放款金额(元)");
                    bottomTv.setText(getResources().getString(R.string.bill_giveup));
                    bottomTv.setTextColor(getResources().getColor(R.color.colorC));
                    statusIv.setImageResource(R.mipmap.bill_giveup);
                    statusIv.setVisibility(View.VISIBLE);
                    giveupLl.setVisibility(View.GONE);
                    topRl.setVisibility(View.GONE);
                    confirmLl.setVisibility(View.GONE);
                    break;
                // Like state 2, but with the bill_approving background and a top margin of 8dp
                // instead of 12dp.
                case 6://审批中
                    leftMoneyTv.setText("放款金额(元)");
                    bottomTv.setText(getResources().getString(R.string.bill_approving));
                    bottomTv.setTextColor(getResources().getColor(R.color.colorA));
                    statusIv.setVisibility(View.GONE);
                    giveupLl.setVisibility(View.GONE);
                    topRl.setVisibility(View.VISIBLE);
                    confirmLl.setVisibility(View.GONE);
                    topRl.setBackgroundResource(R.mipmap.bill_approving);
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) rotateIv.getLayoutParams();
                    params2.setMargins(0, DensityUtils.dip2px(this, 8.0f), 0, 0);
                    rotateIv.setLayoutParams(params2);
                    startRotateAnimation();
                    break;
                // Only loans from source 1 show the give-up row and bill_approvfailed. Every other
                // source hides the row and shows bill_approvfailedother.
                case 7://审批失败
                    leftMoneyTv.setText("放款金额(元)");
                    bottomTv.setTextColor(getResources().getColor(R.color.colorI));
                    statusIv.setImageResource(R.mipmap.bill_approvfailed);
                    statusIv.setVisibility(View.VISIBLE);
                    int source = loanDetail.getSourceID();
                    if (source == 1) {  //可放弃借款
                        giveupLl.setVisibility(View.VISIBLE);
                        bottomTv.setText(getResources().getString(R.string.bill_approvfailed));
                    } else {
                        giveupLl.setVisibility(View.GONE);
                        bottomTv.setText(getResources().getString(R.string.bill_approvfailedother));
                    }
                    topRl.setVisibility(View.GONE);
                    confirmLl.setVisibility(View.GONE);
                    break;

            }
        }
    }

    /**
     * The amount, period and repayment are passed as the text the screen currently shows, not read
     * from loanDetail. The ok and cancel listeners are attached once, here.
     */
    public void showConfirmLoanDialog() {
        confirmLoanDialog = new ConirmLoanDialog(this);
        confirmLoanDialog.displayLoanInfo(bankCardNo, applyMoneyTv.getText().toString(), applyMonthTv.getText().toString(), applyPerMonthTv.getText().toString());
        confirmLoanDialog.okBtn.setOnClickListener(new ConfirmLoanClickListener(this));
        confirmLoanDialog.cancelBtn.setOnClickListener(new CancelLoanClickListener(this));
    }

    //开始旋转动画
    public void startRotateAnimation() {
        // The view turns from 0 to 360 degrees in 1000 ms with a linear interpolator: 0.36 degrees
        // a millisecond, one turn a second. A repeat count of -1 is ValueAnimator.INFINITE, so it
        // turns until onDestroy cancels it.
        rotateAnimator = android.animation.ObjectAnimator.ofFloat(rotateIv, "rotation", 0f, 360f);
        rotateAnimator.setRepeatCount(-1);
        rotateAnimator.setDuration(1000L);
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnimator.setInterpolator(lir);
        rotateAnimator.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled card screen leaves the current card in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == nocardRequestCode) {
                // After a new card is bound, the whole detail is requested again rather than
                // updated locally, since the card comes back in that response.
                loadLoanDetail(false);  //绑卡完成后重新获取账单详情
            } else if (requestCode == havecardRequestCode) {
                // The picked card arrives as the Serializable "data" extra. All four card fields
                // are replaced before the row is redrawn.
                BankCardBean bankCardBean = (BankCardBean) data.getSerializableExtra("data");
                bankIconUrl = bankCardBean.getIconUrl();
                bankName = bankCardBean.getBankName();
                bankCardNo = bankCardBean.getBankCardNO();
                recordId = bankCardBean.getRecordId();
                showBankCard();
            }
        }
    }

    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn://确认借款
                // The first tap creates the dialog and wires its buttons. Later taps reuse it and
                // refresh its contents with the current card and amounts.
                if (confirmLoanDialog != null) {
                    confirmLoanDialog.displayLoanInfo(bankCardNo, applyMoneyTv.getText().toString(), applyMonthTv.getText().toString(), applyPerMonthTv.getText().toString());
                } else {
                    showConfirmLoanDialog();
                }
                break;
            case R.id.nocard_rl://无绑定银行卡
                // Both card screens get int_data 1. The request code decides how onActivityResult
                // treats the answer.
                Intent inent1 = new Intent(this, CreditBindCardActivity.class);
                inent1.putExtra("int_data", 1);
                startActivityForResult(inent1, nocardRequestCode);
                break;
            case R.id.havecard_rl://查看绑定银行卡
                Intent inent = new Intent(this, MyBankCardActivity.class);
                inent.putExtra("int_data", 1);
                startActivityForResult(inent, havecardRequestCode);
                break;
            case R.id.applyagain_btn://重新申请
                // Finishing after starting the withdrawal screen keeps back from returning to this
                // bill.
                UIOperationStatistics.getInstance(this).record("1", "18");
                startActivity(new Intent(BillDetailActivity.this, ActWithdrawals.class));
                finish();
                break;
            case R.id.title_left_btn:
                // The back button opens the main screen when arriving from the forgotten-password
                // flow, and returns RESULT_OK when arriving from withdrawal. The screen finishes
                // in every case.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("fromforgetDealPwd"))) {
                    startActivity(new Intent(this, MainActivity.class));
                } else if (!TextUtils.isEmpty(getIntent().getStringExtra("fromwithdraw"))) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.protocal_tv://查询借款协议
                Intent inent2 = new Intent(this, DeductProtocolActivity.class);
                // The card number and name are overwritten on each click, so the protocol screen
                // sees the card currently shown. It is opened with int_data 100.
                if (bankCard == null) {
                    bankCard = new BankCardBean();
                }
                bankCard.setBankCardNO(bankCardNo);
                bankCard.setBankName(bankName);
                inent2.putExtra("data", bankCard);
                inent2.putExtra("int_data", 100);
                startActivity(inent2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_billdetail);
        // Binding must follow setContentView because the views are looked up in that layout. The
        // detail request starts after binding, so its callback can fill the views.
        ButterKnife.bind(this);
        setTitleText("账单详情");

        loadLoanDetail(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls every view field that bind set.
        ButterKnife.unbind(this);
        // Cancelling stops the endless rotation from running on after the screen is gone.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back from the forgotten-password flow opens MainActivity with int_data 102, and back
        // from withdrawal returns RESULT_OK. Both finish and consume the key; any other case gets
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("fromforgetDealPwd"))) {
                Intent intent = new Intent(BillDetailActivity.this, MainActivity.class);
                intent.putExtra("int_data", 102);
                startActivity(intent);
                finish();
                return true;
            } else if (!TextUtils.isEmpty(getIntent().getStringExtra("fromwithdraw"))) {
                setResult(RESULT_OK);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The loan was confirmed: its detail is loaded again to show the new state. */
    static class ConfirmLoanCallback implements IDataListener<ResponseBean> {
        private final BillDetailActivity activity;

        ConfirmLoanCallback(BillDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // Passing true makes the reload set RESULT_OK once the new state is shown.
            activity.loadLoanDetail(true);
        }

        @Override
        public void onFailure(int code, String msg) {
            MToast.show(msg);
        }
    }

    /** Shows the loan and the card it will be paid to. */
    static class LoanDetailCallback implements IDataListener<ResponseBean> {
        private final BillDetailActivity activity;
        private final boolean isTradingPwdPass;

        LoanDetailCallback(BillDetailActivity activity, boolean isTradingPwdPass) {
            this.activity = activity;
            this.isTradingPwdPass = isTradingPwdPass;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // The body is parsed twice: as a bean for the loan, and as a plain object for the card
            // keys. fastjson gives null for a missing string key and 0 for a missing long key.
            JSONObject body = JSON.parseObject(data.getBody());
            activity.loanDetail = JSON.parseObject(data.getBody(), LoanDetailBean.class);
            // These texts are later read back by the confirm dialog as the amount, period and
            // repayment.
            activity.applyMoneyTv.setText(String.valueOf(activity.loanDetail.getLoanAmount()));
            activity.applyMonthTv.setText(String.valueOf(activity.loanDetail.getPeriod()));
            activity.applyPerMonthTv.setText(String.valueOf(activity.loanDetail.getRepayAmount()));
            activity.bankCardNo = body.getString("bankCardNO");
            activity.bankName = body.getString("bankName");
            activity.bankIconUrl = body.getString("iconUrl");
            activity.recordId = body.getLongValue("recordId");
            // Runs only after the card fields are set, because state 4 calls showBankCard, which
            // reads them.
            activity.refreshLoanDetail();
            if (isTradingPwdPass) {
                activity.setResult(RESULT_OK);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            MToast.show(msg);
        }
    }

    /** With attempts left the password is asked for; with none the error shows. */
    static class ResidueCountCallback implements IDataListener<ResponseBean> {
        private final BillDetailActivity activity;

        ResidueCountCallback(BillDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // A missing "count" reads as 0 and shows the error. For example, a count of 3 sets
            // retryCount to 3 and opens the input dialog.
            int count = JSON.parseObject(data.getBody()).getIntValue("count");
            if (count > 0) {
                // dealPwdDialog was built by showDealPwdDialog(false) just before this request was
                // sent.
                activity.dealPwdDialog.retryCount = count;
                activity.dealPwdDialog.setOnDealPwdInputCompletedListener(activity);
                activity.dealPwdDialog.show();
            } else {
                activity.showDealPwdError();
            }
        }
    }

    /** The deal password was set ("code" 0): the loan is confirmed with it. */
    static class SubmitDealPwdCallback extends RequestCallBack<String> {
        private final BillDetailActivity activity;

        SubmitDealPwdCallback(BillDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            // This callback receives the raw reply text, so it parses "code" and "msg" itself.
            JSONObject answer = JSON.parseObject(responseInfo.result);
            if (answer.getIntValue("code") == 0) {
                // Storing 1 sends the next confirmation down the password input path, since
                // ConfirmLoanClickListener checks for a value other than 1.
                Const.isDealPassword.set(1);
                activity.confirmLoan(1);
            } else {
                MToast.show(answer.getString("msg"));
            }
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            MToast.show(msg);
        }
    }

    /** Confirmed in the dialog: the deal password is set first if there is none, else asked for. */
    static class ConfirmLoanClickListener implements View.OnClickListener {
        private final BillDetailActivity activity;

        ConfirmLoanClickListener(BillDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The confirm dialog closes before the password dialog opens.
            activity.confirmLoanDialog.dismiss();
            activity.showDealPwdDialog(Const.isDealPassword.get() != 1);
        }
    }

    static class CancelLoanClickListener implements View.OnClickListener {
        private final BillDetailActivity activity;

        CancelLoanClickListener(BillDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Cancel only closes the dialog; the object is kept for reuse on the next confirm tap.
            activity.confirmLoanDialog.dismiss();
        }
    }
}
