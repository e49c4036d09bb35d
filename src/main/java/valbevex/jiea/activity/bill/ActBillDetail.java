/*
 * Shows one loan awaiting confirmation and lets the user confirm it. onCreate binds the views and
 * calls loadLoanDetail, whose callback stores the loan in loanDetail and the payout card in
 * bankCardNo, bankName, bankLogoUrl and requestRecordId; showBillDetail then lays the screen out
 * by the loan's state code. Confirming runs as a chain: confirm_btn opens ConirmLoanDialog, and
 * its OK button opens a deal-password dialog. The dialog is in set mode when Const.isDealPassword
 * is not 1; otherwise the remaining attempts are queried before the password is asked for. A set
 * or entered password leads to requestLoanConfirm, whose callback reloads the detail and sets
 * RESULT_OK. A card picked or bound in another screen comes back through onActivityResult.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.activity.ActWithdrawals;
import valbevex.jiea.activity.MainActivity;
import valbevex.jiea.activity.credit.CreditBindCardActivity;
import valbevex.jiea.activity.mine.ActMyBankCard;
import valbevex.jiea.activity.mine.DeductProtocolActivity;
import valbevex.jiea.dialog.ConirmLoanDialog;
import valbevex.jiea.dialog.SetOrInputDealpwdDialog;
import valbevex.jiea.model.BankCardBean;
import valbevex.jiea.model.LoanDetailBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.BankNumberUtils;
import valbevex.jiea.utils.ImageUtils;
import valbevex.jiea.utils.SubmitControl;
import valbevex.jiea.utils.statistics.UIOperationStatistics;
import valbevex.jiea.view.sweetAlert.SweetAlertDialog;

import android.content.Intent;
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
 * desc：账单详情
 */
public class ActBillDetail extends ActBase implements SetOrInputDealpwdDialog.OnDealPwdSetCompletedListener, SetOrInputDealpwdDialog.onDealPwdInputCompletedListener {
    //借款类型
    @Bind(R.id.loantype_iv)
    ImageView loanTypeIv;
    @Bind(R.id.loantyte_tv)
    TextView loanTypeTv;
    //申请金额
    @Bind(R.id.applyMoney_tv)
    TextView applyMoneyTv;
    //申请期限
    @Bind(R.id.applyMonth_tv)
    TextView applyMonthTv;
    /**
     * Shows the loan's repay amount from getRepayAmount as plain text.
     */
    @Bind(R.id.applyPerMonth_tv)
    TextView applyPerMonthTv;
    //状态描述
    @Bind(R.id.bottom_tv)
    TextView bottomTv;
    /**
     * Spun by startRotateAnimation while the loan is in state 2 or 6.
     */
    @Bind(R.id.rotate_iv)
    //旋转动画
    ImageView rotateIv;
    /**
     * Visible only in states 2 and 6, each with its own background image.
     */
    @Bind(R.id.top_rl)
    //旋转动画背景
    RelativeLayout topLayout;
    @Bind(R.id.status_iv)
    //状态图标
    ImageView statusIv;
    /**
     * Visible only in state 4, the one state in which the card details are also filled in.
     */
    @Bind(R.id.confrim_ll)
    //确认放款
    LinearLayout confirmLayout;
    /**
     * Visible only in state 7, and then only when the loan's source id is 1.
     */
    @Bind(R.id.giveup_ll)
    LinearLayout giveUpLayout;
    //金额标题
    @Bind(R.id.leftmoney_tv)
    TextView leftMoneyTv;
    //银行卡布局
    @Bind(R.id.havecard_rl)
    RelativeLayout haveCardLayout;
    /*无银行卡布局*/
    @Bind(R.id.nocard_rl)
    RelativeLayout noCardLayout;
    //确认借款
    @Bind(R.id.confirm_btn)
    Button confirmBtn;
    //银行图标
    @Bind(R.id.bank_logo_iv)
    CircleImageView bankLogoIv;
    //银行名称
    @Bind(R.id.bankname_tv)
    TextView bankNameTv;
    //银行卡号
    @Bind(R.id.banknumber_tv)
    TextView bankNumberTv;

    //借款详情类
    LoanDetailBean loanDetail;
    /**
     * Created only when the protocol link is first tapped, then refilled and reused on later taps.
     */
    private BankCardBean bankCard;
    //旋转动画
    private android.animation.ObjectAnimator rotateAnimator;
    //确认借款dialog
    ConirmLoanDialog confirmLoanDialog;
    //交易密码dialog
    SetOrInputDealpwdDialog dealPwdDialog;

    /**
     * Number of the card the loan is paid to. Null or empty means no card, which showBankCard
     * turns into the no-card layout; the confirm dialog also receives this value.
     */
    String bankCardNo;
    //客户底下所绑定银行卡信息
    String bankName;
    /**
     * Path appended to the channel id and a slash to form the bank logo's image address.
     */
    String bankLogoUrl;
    /**
     * Record id of the current card, taken from the loan detail or from the card picked in the
     * card list.
     */
    long requestRecordId;
    /**
     * These two request codes tell the two card screens' results apart in onActivityResult.
     */
    private final int requestCodeBindCard = 102;
    private final int requestCodeMyBankCard = 103;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which throws if any bound id is missing
        // from it.
        setContentView(R.layout.act_billdetail);
        ButterKnife.bind(this);
        setTitleText("账单详情");
        // Passes false because a first load is not a result to report, so setResult is not called.
        loadLoanDetail(false);
    }

    /**
     *  确认借款
     */
    private void requestLoanConfirm(final int loanSourceId) {
        // Const.userId must hold a Long here; the cast and unboxing throw on any other value
        // or on null.
        beginRequest("/customer/loanConfirm", null, null);
        // The callback reloads the detail with refreshResult true, so the screen shows the loan's
        // new state and reports RESULT_OK to its caller.
        NetHelper.loanConfirm(((Long) Const.userId.get()).longValue(), bankCardNo, loanSourceId, new LoanConfirmCallback(this));
    }

    /**
     * 展示借款类型
     */
    private void showLoanSource(LoanDetailBean loanDetail) {
        // Only the icon depends on the source id: 0 uses bill_loancow, 2 uses bill_loancar, and 1,
        // 3 or any other id use bill_loanjiea. The text is the source name in every branch.
        if (loanDetail.getSourceID() == 0) {
            loanTypeTv.setText(loanDetail.getSourceName());
            loanTypeIv.setImageResource(R.mipmap.bill_loancow);
        } else if (loanDetail.getSourceID() == 1) {
            loanTypeTv.setText(loanDetail.getSourceName());
            loanTypeIv.setImageResource(R.mipmap.bill_loanjiea);
        } else if (loanDetail.getSourceID() == 2) {
            loanTypeTv.setText(loanDetail.getSourceName());
            loanTypeIv.setImageResource(R.mipmap.bill_loancar);
        } else if (loanDetail.getSourceID() == 3) {
            loanTypeTv.setText(loanDetail.getSourceName());
            loanTypeIv.setImageResource(R.mipmap.bill_loanjiea);
        } else {
            loanTypeTv.setText(loanDetail.getSourceName());
            loanTypeIv.setImageResource(R.mipmap.bill_loanjiea);
        }
    }

    /**
     * 展示交易密码设置dialog
     */
    private void showDealPwdDialog(boolean isDeterminPwd) {
        // A new dialog is created on each call and replaces the previous one. With isDeterminPwd
        // true it is in set mode and shown at once.
        dealPwdDialog = new SetOrInputDealpwdDialog(ActBillDetail.this, isDeterminPwd);
        if (isDeterminPwd) {//设置交易密码
            dealPwdDialog.setOnDealPwdSetCompletedListener((SetOrInputDealpwdDialog.OnDealPwdSetCompletedListener) this);
            dealPwdDialog.show();
        } else {
            // In input mode the dialog is not shown here. DealPwdResidueCountCallback shows it
            // only when attempts remain, so dealPwdDialog must already be assigned when that
            // callback runs.
            queryDealPwdResidue();
        }
    }

    /*加载账单详情
     */
    private void loadLoanDetail(final boolean refreshResult) {
        // refreshResult travels to the callback, which calls setResult(RESULT_OK) only when it is
        // true, as after a loan confirmation.
        beginRequest("/customer/loanToConfirm", "加载完成", null);
        NetHelper.loanToConfirm(((Long) Const.userId.get()).longValue(), new LoanToConfirmCallback(this, refreshResult));
    }

    //获取交易密码剩余次数
    private void queryDealPwdResidue() {
        beginRequest("/customer/getDealPasswordResidueCount", null, null);
        // The callback reads dealPwdDialog, which showDealPwdDialog assigns just before calling
        // this method.
        NetHelper.getDealPasswordResidueCount(new DealPwdResidueCountCallback(this));
    }

    /**
     * 交易密码错误提示
     */
    final void showPwdError() {
        // Shown both when the entered password comes back empty and when no password attempts
        // remain.
        SweetAlertDialog sd = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
        sd.setTitleText("信息提示");
        sd.setContentText(getString(R.string.deal_pwderror));
        sd.show();
    }

    /***有无银行卡判断
     */
    private void showBankCard() {
        // TextUtils.isEmpty treats null as empty, so a detail without a bankCardNO key shows the
        // no-card layout.
        if (TextUtils.isEmpty(bankCardNo)) {//没有银行卡
            noCardLayout.setVisibility(View.VISIBLE);
            haveCardLayout.setVisibility(View.GONE);
        } else {
            noCardLayout.setVisibility(View.GONE);
            haveCardLayout.setVisibility(View.VISIBLE);
            // The logo address is the channel id, a slash and bankLogoUrl; for example, channel
            // "abc" and url "x.png" give "abc/x.png".
            ImageUtils.loadImage(JieaApplication.getInstance().getChannelId() + "/" + bankLogoUrl, bankLogoIv, R.mipmap.default_error);
            bankNameTv.setText(bankName);
            bankNumberTv.setText(BankNumberUtils.formatBankNumber(bankCardNo));
        }
    }

    /***按借款状态刷新界面
     */
    public void showBillDetail() {
        // Nothing is drawn before the first successful load, because loanDetail stays null until
        // then.
        if (loanDetail != null) {
            showLoanSource(loanDetail);
            // Each state sets the amount title, the status text and its colour, and the visibility
            // of the status icon, the top layout and the confirm and give-up layouts. A state code
            // outside 2 to 7 leaves all views as they were.
            switch (loanDetail.getState()) {
                case 2: {//审核中
                    leftMoneyTv.setText("申请金额(元)");
                    bottomTv.setText(getResources().getString(R.string.bill_checking));
                    bottomTv.setTextColor(getResources().getColor(R.color.colorA));
                    statusIv.setVisibility(View.GONE);
                    confirmLayout.setVisibility(View.GONE);
                    giveUpLayout.setVisibility(View.GONE);
                    topLayout.setVisibility(View.VISIBLE);
                    topLayout.setBackgroundResource(R.mipmap.bill_checking);
                    // The spinner's top margin depends on the state: 12dp here over bill_checking,
                    // and 8dp in state 6 over bill_approving.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rotateIv.getLayoutParams();
                    layoutParams.setMargins(0, DensityUtils.dip2px(this, 12.0f), 0, 0);
                    rotateIv.setLayoutParams(layoutParams);
                    startRotateAnimation();
                    break;
                }
                case 3://审核失败
                    leftMoneyTv.setText("申请金额(元)");
                    bottomTv.setText(getResources().getString(R.string.bill_checkfailed));
                    bottomTv.setTextColor(getResources().getColor(R.color.colorI));
                    statusIv.setImageResource(R.mipmap.bill_checkfailed);
                    statusIv.setVisibility(View.VISIBLE);
                    topLayout.setVisibility(View.GONE);
                    confirmLayout.setVisibility(View.GONE);
                    giveUpLayout.setVisibility(View.GONE);
                    break;
                case 4://审核成功
                    leftMoneyTv.setText("放款金额(元)");
                    // State 4 is the only case that calls showBankCard, so the card layouts are
                    // filled in only for a loan that is ready to confirm.
                    confirmLayout.setVisibility(View.VISIBLE);
                    // The "——" placeholder in the string resource is replaced by the loan amount;
                    // for example, an amount of 5000 turns "——" into "5000".
                    bottomTv.setText(getResources().getString(R.string.bill_checksuccess)
                            .replace("——", "" + loanDetail.getLoanAmount()));
                    bottomTv.setTextColor(getResources().getColor(R.color.colorA));
                    statusIv.setImageResource(R.mipmap.bill_checksuccess);
                    statusIv.setVisibility(View.VISIBLE);
                    giveUpLayout.setVisibility(View.GONE);
                    topLayout.setVisibility(View.GONE);
                    //显示银行卡信息
                    showBankCard();
                    break;
                case 5://已放弃
                    leftMoneyTv.setText("放款金额(元)");
                    bottomTv.setText(getResources().getString(R.string.bill_giveup));
                    bottomTv.setTextColor(getResources().getColor(R.color.colorC));
                    statusIv.setImageResource(R.mipmap.bill_giveup);
                    statusIv.setVisibility(View.VISIBLE);
                    giveUpLayout.setVisibility(View.GONE);
                    topLayout.setVisibility(View.GONE);
                    confirmLayout.setVisibility(View.GONE);
                    break;
                case 6: {//审批中
                    leftMoneyTv.setText("放款金额(元)");
                    bottomTv.setText(getResources().getString(R.string.bill_approving));
                    bottomTv.setTextColor(getResources().getColor(R.color.colorA));
                    statusIv.setVisibility(View.GONE);
                    giveUpLayout.setVisibility(View.GONE);
                    topLayout.setVisibility(View.VISIBLE);
                    confirmLayout.setVisibility(View.GONE);
                    topLayout.setBackgroundResource(R.mipmap.bill_approving);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rotateIv.getLayoutParams();
                    layoutParams.setMargins(0, DensityUtils.dip2px(this, 8.0f), 0, 0);
                    rotateIv.setLayoutParams(layoutParams);
                    startRotateAnimation();
                    break;
                }
                case 7://审批失败
                    leftMoneyTv.setText("放款金额(元)");
                    // In state 7 the status text depends on the source id. Source id 1 gets
                    // bill_approvfailed and shows the give-up layout; any other id gets
                    // bill_approvfailedother and hides it.
                    bottomTv.setTextColor(getResources().getColor(R.color.colorI));
                    statusIv.setImageResource(R.mipmap.bill_approvfailed);
                    statusIv.setVisibility(View.VISIBLE);
                    if (loanDetail.getSourceID() == 1) {
                        giveUpLayout.setVisibility(View.VISIBLE);
                        bottomTv.setText(getResources().getString(R.string.bill_approvfailed));
                    } else {
                        giveUpLayout.setVisibility(View.GONE);
                        bottomTv.setText(getResources().getString(R.string.bill_approvfailedother));
                    }
                    topLayout.setVisibility(View.GONE);
                    confirmLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 开始旋转动画
     */
    public void startRotateAnimation() {
        // A new animator is built on each call and stored in rotateAnimator, which onDestroy
        // cancels.
        rotateAnimator = android.animation.ObjectAnimator.ofFloat(rotateIv, "rotation", new float[]{0.0f, 360.0f});
        // -1 is ObjectAnimator.INFINITE. With 1000 ms per turn and a linear interpolator, the icon
        // turns at a steady 360 degrees a second.
        rotateAnimator.setRepeatCount(-1);
        rotateAnimator.setDuration(1000L);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }


    /**
     * 控制页面多次点击
     */
    @Override
    public void initSubmitControl() {
        super.initSubmitControl();
        // The shared SubmitControl is reset before this screen's card number view and confirm
        // button are handed to it.
        SubmitControl.getInstance().reset();
        SubmitControl.getInstance().setInputViews(new TextView[]{bankNumberTv});
        SubmitControl.getInstance().setSubmitButton(confirmBtn);
    }

    /*
      设置交易密码回调
      */
    @Override
    public void onSetCompleted(String dealpwd) {
        // The dialog is dismissed first. The new password then goes to the server, and
        // SubmitDealPwdCallback confirms the loan when the reply carries code 0.
        dealPwdDialog.dismiss();
        beginRequest("/customer/submitDealPassword", "交易密码设置成功", null);
        NetHelper.submitDealPassword(dealpwd, new SubmitDealPwdCallback(this));
    }

    /*
      校验交易密码回调
      */
    @Override
    public void onInputCompleted(String dealpwd) {
        dealPwdDialog.dismiss();
        // An empty string from the dialog counts as a wrong password. Any other value confirms the
        // loan with loanSourceId 1 and records the confirm event.
        if (TextUtils.isEmpty(dealpwd)) {//交易密码输入错误
            showPwdError();
        } else {
            requestLoanConfirm(1);
            UIOperationStatistics.getInstance(this).onEvent("1", "20");//借款详情_确认借款
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a card screen closed any other way leaves the
        // shown card unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == requestCodeBindCard) {  //绑卡
                // After a card is bound, the whole detail is reloaded to pick up the new card,
                // with refreshResult left false.
                loadLoanDetail(false);
            } else if (requestCode == requestCodeMyBankCard) {//我的银行卡
                // The card screen must return a BankCardBean under "data". This local variable
                // shadows the bankCard field, which stays unchanged here.
                BankCardBean bankCard = (BankCardBean) data.getSerializableExtra("data");
                bankLogoUrl = bankCard.getIconUrl();
                bankName = bankCard.getBankName();
                bankCardNo = bankCard.getBankCardNO();
                requestRecordId = bankCard.getRecordId();
                showBankCard();
            }
        }
    }

    @OnClick({R.id.applyagain_btn,
            R.id.confirm_btn,
            R.id.nocard_rl,
            R.id.havecard_rl,
            R.id.protocal_tv,
            R.id.title_left_btn})
    @Override
    public void onClick(View v) {
        Intent mIntent;
        // Dispatches by view id; these are the six ids bound to this method.
        switch (v.getId()) {
            case R.id.applyagain_btn:         // 再次申请
                UIOperationStatistics.getInstance(this).onEvent("1", "18");// 提现结果页_再次申请
                startActivity(new Intent(this, ActWithdrawals.class));
                finish();
                break;
            case R.id.nocard_rl: //no card
                mIntent = new Intent(ActBillDetail.this, CreditBindCardActivity.class);
                // Both card screens get int_data 1 and are started for a result, so
                // onActivityResult can update the card afterwards.
                mIntent.putExtra("int_data", 1);
                startActivityForResult(mIntent, requestCodeBindCard);
                break;
            case R.id.havecard_rl: //have card
                mIntent = new Intent(ActBillDetail.this, ActMyBankCard.class);
                mIntent.putExtra("int_data", 1);
                startActivityForResult(mIntent, requestCodeMyBankCard);
                break;
            case R.id.confirm_btn://确认借款
                // showConfirmDialog builds the dialog once. Later taps only refresh the card
                // number, amount, term and repay amount it shows.
                if (confirmLoanDialog != null) {
                    confirmLoanDialog.displayLoanInfo(bankCardNo, applyMoneyTv.getText().toString(), applyMonthTv.getText().toString(), applyPerMonthTv.getText().toString());
                } else {
                    showConfirmDialog();
                }
                break;
            case R.id.protocal_tv: //协议
                mIntent = new Intent(this, DeductProtocolActivity.class);
                // The bankCard field is created on first use and refilled with the current card
                // number and name on each tap. It is then passed as "data" with int_data 100.
                if (bankCard == null) {
                    bankCard = new BankCardBean();
                }
                bankCard.setBankCardNO(bankCardNo);
                bankCard.setBankName(bankName);
                mIntent.putExtra("data", bankCard);
                mIntent.putExtra("int_data", 100);
                startActivity(mIntent);
                break;
            case R.id.title_left_btn:
                // Coming from a password-reset flow, back opens MainActivity without int_data,
                // unlike the back key, which passes 102. Coming from a withdrawal, it reports
                // RESULT_OK. With either extra or neither, the screen then finishes.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("fromforgetDealPwd"))) {//校验密码后跳转
                    mIntent = new Intent(this, MainActivity.class);
                    startActivity(mIntent);
                } else if (!TextUtils.isEmpty(getIntent().getStringExtra("fromwithdraw"))) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted, and only when one of the two extras is set; returning
        // true consumes the key. In every other case super handles the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("fromforgetDealPwd"))) {//校验密码后跳转
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("int_data", 102);
                startActivity(intent);
                finish();
                return true;
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("fromwithdraw"))) {
                setResult(RESULT_OK);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showConfirmDialog() {
        // Creates the dialog, fills it with the current card number and the three figures read
        // from the text views, and sets its OK and cancel handlers. The field keeps the dialog for
        // later confirm taps, and the figures reflect the last loaded detail.
        confirmLoanDialog = new ConirmLoanDialog(this);
        confirmLoanDialog.displayLoanInfo(bankCardNo, applyMoneyTv.getText().toString(), applyMonthTv.getText().toString(), applyPerMonthTv.getText().toString());
        confirmLoanDialog.okBtn.setOnClickListener(new ConfirmLoanClickListener(this));
        confirmLoanDialog.cancelBtn.setOnClickListener(new CancelLoanClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields. The animator is then cancelled so it stops driving
        // rotateIv.
        ButterKnife.unbind(this);
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    /** The loan was confirmed: its detail is loaded again to show the new state. */
    static class LoanConfirmCallback implements IDataListener<ResponseBean> {
        private final ActBillDetail activity;

        LoanConfirmCallback(ActBillDetail activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // Passing true makes the reload call setResult(RESULT_OK).
            activity.loadLoanDetail(true);
        }
    }

    /** Shows the loan and the card it will be paid to. */
    static class LoanToConfirmCallback implements IDataListener<ResponseBean> {
        private final ActBillDetail activity;
        private final boolean refreshResult;

        LoanToConfirmCallback(ActBillDetail activity, boolean refreshResult) {
            this.activity = activity;
            this.refreshResult = refreshResult;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // The body is parsed twice: into a LoanDetailBean for the loan figures and state, and
            // as a JSONObject for the card keys. getString gives null for a missing key, and
            // getLongValue gives 0.
            JSONObject body = JSON.parseObject(data.getBody());
            activity.loanDetail = JSON.parseObject(data.getBody(), LoanDetailBean.class);
            activity.applyMoneyTv.setText(String.valueOf(activity.loanDetail.getLoanAmount()));
            activity.applyMonthTv.setText(String.valueOf(activity.loanDetail.getPeriod()));
            activity.applyPerMonthTv.setText(String.valueOf(activity.loanDetail.getRepayAmount()));
            // The card fields must be set before showBillDetail runs, because state 4 calls
            // showBankCard, which reads them.
            activity.bankCardNo = body.getString("bankCardNO");
            activity.bankName = body.getString("bankName");
            activity.bankLogoUrl = body.getString("iconUrl");
            activity.requestRecordId = body.getLongValue("recordId");
            activity.showBillDetail();
            if (refreshResult) {
                // Android delivers this result to the starting activity when this screen finishes.
                activity.setResult(RESULT_OK);
            }
        }
    }

    /** With attempts left the password is asked for; with none the error shows. */
    static class DealPwdResidueCountCallback implements IDataListener<ResponseBean> {
        private final ActBillDetail activity;

        DealPwdResidueCountCallback(ActBillDetail activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // getIntValue gives 0 for a missing count, so that case shows the error. For example,
            // a count of 3 sets retryCount to 3 and opens the input dialog.
            int count = JSON.parseObject(data.getBody()).getIntValue("count");
            if (count > 0) {
                activity.dealPwdDialog.retryCount = count;
                // The activity itself receives the entered password, in onInputCompleted.
                activity.dealPwdDialog.setOnDealPwdInputCompletedListener(activity);
                activity.dealPwdDialog.show();
            } else {
                activity.showPwdError();
            }
        }
    }

    /** The deal password was set ("code" 0): the loan is confirmed with it. */
    static class SubmitDealPwdCallback extends RequestCallBack<String> {
        private final ActBillDetail activity;

        SubmitDealPwdCallback(ActBillDetail activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            // Only code 0 moves on: the flag is set to 1, so the next confirmation uses input
            // mode, and the loan is confirmed. Any other code, or a call to onFailure, changes
            // neither the flag nor the loan.
            if (JSON.parseObject(responseInfo.result).getIntValue("code") == 0) {
                Const.isDealPassword.set(1);
                activity.requestLoanConfirm(1);
            }
        }

        @Override
        public void onFailure(HttpException error, String msg) {
        }
    }

    /** Confirmed in the dialog: the deal password is set first if there is none, else asked for. */
    static class ConfirmLoanClickListener implements View.OnClickListener {
        private final ActBillDetail activity;

        ConfirmLoanClickListener(ActBillDetail activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.confirmLoanDialog.dismiss();
            // Const.isDealPassword must hold an Integer. Any value other than 1 opens the dialog
            // in set mode; 1 opens it in input mode, after the attempts query.
            activity.showDealPwdDialog(((Integer) Const.isDealPassword.get()).intValue() != 1);
        }
    }

    /**
     * Cancel only dismisses the dialog. confirmLoanDialog keeps the instance, so the next confirm
     * tap reuses it.
     */
    static class CancelLoanClickListener implements View.OnClickListener {
        private final ActBillDetail activity;

        CancelLoanClickListener(ActBillDetail activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.confirmLoanDialog.dismiss();
        }
    }
}
