/*
 * Runs the first step of registration: a verification code is sent to a phone, then the phone and
 * code are checked before moving on to RegisterPasswordActivity. Tapping the code view asks the
 * server for a code when CountTime allows a resend, and calls countTime.setEnabled once the
 * request succeeds. Submitting validates the phone format and requires a code. A six-character
 * invitation code is first checked with the server, and a rejected one ends the flow with a
 * warning; any other length skips that check. After a successful verify call, the phone and
 * invitation code are passed on in the intent.
 */
package valbevex.jiea.activity.account;

import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.net.ApiResultFactory;
import valbevex.jiea.net.HttpException;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.net.StringCallback;
import valbevex.jiea.utils.BaseValidate;
import valbevex.jiea.utils.CountTime;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.utils.SubmitControl;
import valbevex.jiea.utils.statistics.UIOperationStatistics;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

/**
 * Description：注册页面
 *
 */
public class RegisterActivity extends BaseActivity {
    @Bind(R.id.register_title_bar_layout)
    TitleBarLayout titleBarLayout;
    @Bind(R.id.register_mobile_et)
    MEditText mobileEt;
    @Bind(R.id.register_verifycode_et)
    MEditText verifyCodeEt;
    @Bind(R.id.register_code_tv)
    TextView codeTv;
    @Bind(R.id.submit_bt)
    Button submitBt;
    @Bind(R.id.etRegisterInvitationCode)
    MEditText invitationCodeEt;
    //----------------变量--------------------
    private CountTime countTime;
    /**
     * Shows the texts for the code request: a prompt when the phone is empty and a notice after a
     * code is sent.
     */
    ErrorMessageViewHelper errorMessageHelper;
    //邀请码
    String invitationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register);
        ButterKnife.bind(this);
        // bindTextView needs the bound codeTv, so this call must follow ButterKnife.bind.
        countTime = CountTime.bindTextView(codeTv);
        errorMessageHelper = new ErrorMessageViewHelper(this);
        titleBarLayout.setTitleText("注册");
    }

    private void submit() {
        // The validator's error is cleared first, so a message left from an earlier call cannot
        // block this one. Then the trimmed phone is checked with argument 1, and any error message
        // means it failed.
        BaseValidate.getInstance().clearError();
        //验证手机
        BaseValidate.getInstance().validate(mobileEt.getText().toString().trim(), 1, "手机号格式输入不正确");
        if (!TextUtils.isEmpty(BaseValidate.getInstance().getErrorMessage())) {
            MToast.show(BaseValidate.getInstance().getErrorMessage());
            return;
        }
        // An empty code returns with no message, unlike a badly formatted phone.
        if (TextUtils.isEmpty(verifyCodeEt.getText().toString())) {
            return;
        }
        UIOperationStatistics.getInstance(this).onEvent("1","23");
        //邀请码为6位时先校验邀请码
        invitationCode = invitationCodeEt.getText().toString();
        // Only a length of exactly 6 triggers the server check. For example, an empty field or
        // AB12345 goes straight to verifyRegisterCode and is forwarded as typed.
        if (invitationCode.length() == 6) {
            setPageName("/customer/checkInvitationCode",  null,null);
            NetHelper.checkInvitationCode(invitationCode, new StringCallback(){
                @Override
                public void onFailure(final HttpException error) {
                }

                @Override
                public void onSuccess(final Object result) {
                    JSONObject jsonObject = JSONObject.parseObject((String) result);
                    // Only success equal to 1 counts. Any other value, including 0 when the key is
                    // missing, shows the warning for error_code and stops there.
                    if (jsonObject.getIntValue("success") == 1){
                        //成功
                        verifyRegisterCode();
                    } else {
                        //失败, 代表邀请码不合法
                        int error = jsonObject.getIntValue("error_code");
                        showToast(ApiResultFactory.getWarnMsg(RegisterActivity.this, error));
                    }
                }
            });
        } else {
            verifyRegisterCode();
        }
    }

    /**
     * 校验输入的手机号和验证码是否正确
     */
    final void verifyRegisterCode() {
        setPageName("/customer/checkRegisterVerify", null,null);
        NetHelper.checkRegisterVerify(mobileEt.getText().toString(), verifyCodeEt.getText().toString(), new StringCallback(){
            @Override
            public void onFailure(final HttpException error) {
            }

            // Reaching onSuccess opens the password screen without reading the reply body. The
            // phone goes under the key RegisterPasswordActivity.PARAM_PHONE and the invitation
            // code under the literal key invitationCode, using the value stored by the latest
            // submit.
            @Override
            public void onSuccess(final Object result) {
                Intent intent = new Intent(RegisterActivity.this, RegisterPasswordActivity.class);
                intent.putExtra(RegisterPasswordActivity.PARAM_PHONE, mobileEt.getText().toString());
                intent.putExtra("invitationCode",RegisterActivity.this.invitationCode);
                startActivity(intent);
            }
        });
    }
    @Override
    public void setupSubmitControl() {
        // Only the phone and code inputs are registered with SubmitControl; the invitation code
        // stays optional in submit.
        SubmitControl.getInstance().reset();
        SubmitControl.getInstance().addTextViews(new TextView[]{mobileEt, verifyCodeEt});
        SubmitControl.getInstance().setSubmitButton(submitBt);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        // An Enter key down hides the keyboard and calls submit; key-up and all other keys go to
        // super.
        if (event.getKeyCode() == event.KEYCODE_ENTER && event.getAction() == event.ACTION_DOWN) {
            InputMethodManager inputManger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManger.isActive()) {
                inputManger.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            // 回车键处理
            submit();
            handled = true;
        } else {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }
    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn: {
                finish();
                break;
            }
            case R.id.register_code_tv: {
                //获取验证码
                if (countTime.isResendAllowed()) {
                    UIOperationStatistics.getInstance(this).onEvent("1","22");
                    // Only emptiness is checked here; the phone format check runs in submit.
                    if(TextUtils.isEmpty( mobileEt.getText().toString())){
                        errorMessageHelper.setErrorText("请输入手机号码");
                        return;
                    }
                    setPageName("/verify/getRegisterVerifyCode", null,null);
                    NetHelper.getRegisterVerifyCode(mobileEt.getText().toString(), new StringCallback() {
                        @Override
                        public void onFailure(HttpException error) {
                        }
                        @Override
                        public void onSuccess(Object result) {
                            errorMessageHelper.setErrorText("验证码已经发送");
                            // setEnabled is called only after a successful send, so a failed
                            // request does not reach it.
                            countTime.setEnabled();
                        }
                    });
                }

                break;
            }
            case R.id.submit_bt: {
                submit();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the six fields set by the binder.
        ButterKnife.unbind(this);
    }
}
