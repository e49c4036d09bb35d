/*
 * Drives the verify-code step of resetting the deal password for the mobile number passed in the
 * "data" extra. When the countdown allows a resend, tapping the get-code text asks the server to
 * send a code to that number. On success the tips row appears and the countdown starts. The next
 * button or the Enter key submits the number and the typed code. Success opens ActResetDealPwdSet
 * and closes this screen, and any failure message goes to the error helper.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.CountTime;
import valbevex.jiea.utils.SubmitControl;
import valbevex.jiea.view.ErrorMessageViewHelper;
import valbevex.jiea.view.MEditText;
import valbevex.jiea.view.TitleBarLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ActResetDealPwdVerifyCode extends BaseActivity {


    @Bind(R.id.reset_deal_pwd_verify_code_title_bar_layout)
    TitleBarLayout      titleBar;
    @Bind(R.id.reset_deal_pwd_verify_code_tips_rl)
    RelativeLayout      tipsLayout;
    @Bind(R.id.reset_deal_pwd_verify_code_tips_tv)
    TextView            tipsTv;
    @Bind(R.id.reset_deal_pwd_verify_code_et)
    MEditText           codeEt;
    @Bind(R.id.reset_deal_pwd_verify_code_tv)
    TextView            getCodeTv;
    @Bind(R.id.reset_deal_pwd_verify_code_next_bt)
    Button              nextBtn;
    /**
     * Created in onCreate and used by both callbacks to show the server's failure message.
     */
    private ErrorMessageViewHelper errorHelper;
    /**
     * Starts empty and is replaced in onCreate by the intent extra, which may be null;
     * submitCode's TextUtils.isEmpty check treats null and empty alike.
     */
    String                     mobile   = "";
    /**
     * Created in onCreate from getCodeTv. It decides whether a resend is allowed and is started
     * once a code has been sent.
     */
    CountTime                  countTime;

    private void initViews(){

    }

    private void submitCode() {
        // Nothing is sent unless both the number and the typed code are non-empty, so a submit
        // with an empty field is silently ignored.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(codeEt.getText().toString())) {
            trackRequest("/customer/resetDealPasswordVerify", null, null);
            NetHelper.resetDealPasswordVerify(mobile, codeEt.getText().toString(), new ResetDealPwdCallback(this));
        }
    }

    @Override
    public void initData() {
        // SubmitControl is a single shared instance, so it is reset first to drop any earlier
        // registration. Only then are this screen's code field and next button added.
        SubmitControl.getInstance().reset();
        SubmitControl.getInstance().addTextViews(new TextView[]{codeEt});
        SubmitControl.getInstance().setSubmitButton(nextBtn);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down half of Enter is handled, so one press submits once. The key-up event
        // and all other keys go to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            //处理事件
            InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), 0); //强制隐藏键盘
            }

            // Returning true consumes Enter so it does not also reach the focused field.
            submitCode();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }


    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_deal_pwd_verify_code_tv:
                // While the countdown does not allow a resend, the tap does nothing.
                if (countTime.isResendAllowed()) {
                    trackRequest("/verify/getUpdateDealVerifyCode", null, null);
                    NetHelper.getUpdateDealVerifyCode(mobile, new SendCodeCallback(this));
                }
                break;
            case R.id.reset_deal_pwd_verify_code_next_bt:
                submitCode();
                break;
            case R.id.title_left_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reset_deal_pwd_verify_code);
        ButterKnife.bind(this);
        initViews();

        errorHelper = new ErrorMessageViewHelper(this);
        mobile = getIntent().getStringExtra("data");
        // Must run after ButterKnife.bind, because getCodeTv is null until then.
        countTime = CountTime.bindTextView(getCodeTv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /** The code is right: the new deal password is set next. */
    static class ResetDealPwdCallback implements IDataListener<ResponseBean> {
        private final ActResetDealPwdVerifyCode activity;

        ResetDealPwdCallback(ActResetDealPwdVerifyCode activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            activity.startActivity(new Intent(activity, ActResetDealPwdSet.class));
            activity.finish();
        }

        @Override
        public void onFailure(int code, String msg) {
            activity.errorHelper.setErrorText(msg);
        }
    }

    /** A code was sent: the resend wait starts. */
    static class SendCodeCallback implements IDataListener<ResponseBean> {
        private final ActResetDealPwdVerifyCode activity;

        SendCodeCallback(ActResetDealPwdVerifyCode activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            activity.tipsLayout.setVisibility(View.VISIBLE);
            activity.countTime.setEnabled();
        }

        @Override
        public void onFailure(int code, String msg) {
            activity.errorHelper.setErrorText(msg);
        }
    }
}
