/*
 * Screen where the user types a phone number and an SMS code, either to log in with the code (type
 * 1) or, in any other mode, to have the code checked and move on to the password reset screen.
 * onCreate reads the mode and routes clicks on the back button, the code text and the submit
 * button to onClick, which dispatches to finish, sendCode or submit. Both actions first validate
 * the phone through checkPhone. sendCode also asks countTime whether a new code may be requested,
 * and it restarts the countdown only once the server has accepted the request.
 */
package valbevex.jiea.activity.account;

import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.model.LoginBean;
import valbevex.jiea.net.HttpException;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.net.StringCallback;
import valbevex.jiea.utils.BaseValidate;
import valbevex.jiea.utils.CountTime;
import valbevex.jiea.utils.LoginHelper;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.utils.SubmitControl;
import valbevex.jiea.view.TitleBarLayout;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

/**
 * Phone and SMS code. Extra "type" 1: logs in with the code; 0 (forgotten password): the checked
 * code leads to LoginResetPwdActivity ("data": the phone, "check_code": the code).
 */
public class VerifyCodeActivity extends BaseActivity {

    TitleBarLayout titleBarLayout;
    EditText phoneEt;
    EditText codeEt;
    TextView codeTv;
    Button submitBt;

    private CountTime countTime;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_verify_code);
        titleBarLayout = (TitleBarLayout) findViewById(R.id.verify_code_title_bar_layout);
        phoneEt = (EditText) findViewById(R.id.verify_phone_et);
        codeEt = (EditText) findViewById(R.id.verify_code_et);
        codeTv = (TextView) findViewById(R.id.verify_code_tv);
        submitBt = (Button) findViewById(R.id.submit_bt);
        // A missing extra gives 0, so any caller that doesn't send 1 gets the forgotten-password
        // flow and its title.
        type = getIntent().getIntExtra("type", 0);
        titleBarLayout.setTitleText(type == 1 ? "短信验证码登录" : "找回登录密码");
        titleBarLayout.titleLeft_bt.setOnClickListener(this);
        codeTv.setOnClickListener(this);
        submitBt.setOnClickListener(this);
        // The countdown is bound to codeTv, the same view whose click calls sendCode.
        countTime = CountTime.bindTextView(codeTv);
    }

    @Override
    public void setupSubmitControl() {
        // The shared SubmitControl instance is reset before this screen's two fields and button
        // are registered on it.
        SubmitControl.getInstance().reset();
        SubmitControl.getInstance().addTextViews(new TextView[]{phoneEt, codeEt});
        SubmitControl.getInstance().setSubmitButton(submitBt);
    }

    private boolean checkPhone() {
        // Earlier errors are cleared first, so a message left from another validation can't fail
        // this check; any non-empty message after validate counts as a failure and is shown as a
        // toast.
        BaseValidate.getInstance().clearError();
        BaseValidate.getInstance().validate(phoneEt.getText().toString().trim(), 1, "手机号格式输入不正确");
        if (!TextUtils.isEmpty(BaseValidate.getInstance().getErrorMessage())) {
            MToast.show(BaseValidate.getInstance().getErrorMessage());
            return false;
        }
        return true;
    }

    private void sendCode() {
        // The resend check comes first, so taps during the countdown return quietly without
        // validating or toasting about the phone.
        if (!countTime.isResendAllowed() || !checkPhone()) {
            return;
        }
        setPageName("/verify/getVerifyCode", "验证码已经发送", null);
        // The mode is sent with the request, and the countdown restarts only in onSuccess; a
        // failed request leaves codeTv as it was.
        NetHelper.getVerifyCode(phoneEt.getText().toString().trim(), type, new StringCallback() {
            @Override
            public void onSuccess(Object result) {
                countTime.setEnabled();
            }

            @Override
            public void onFailure(HttpException error) {
            }
        });
    }

    /**
     * Only the phone is validated here; the code is sent as typed, trimmed, and the server judges
     * it.
     */
    private void submit() {
        if (!checkPhone()) {
            return;
        }
        // Final because both anonymous callbacks below read phone and code.
        final String phone = phoneEt.getText().toString().trim();
        final String code = codeEt.getText().toString().trim();
        if (type == 1) {
            setPageName("/customer/verifyCodeLogin", "登录成功", null);
            NetHelper.verifyCodeLogin(phone, code, new StringCallback() {
                @Override
                public void onSuccess(Object result) {
                    // The raw result is a JSON string, parsed into a LoginBean and passed with the
                    // phone to LoginHelper.
                    LoginHelper.handleLoginSuccess(JSON.parseObject((String) result, LoginBean.class), phone);
                }

                @Override
                public void onFailure(HttpException error) {
                }
            });
        } else {
            setPageName("/customer/checkVerifyCode", null, null);
            NetHelper.checkVerifyCode(phone, code, new StringCallback() {
                @Override
                public void onSuccess(Object result) {
                    // The phone and the checked code go on to the reset screen, and this screen
                    // finishes, so Back from there skips it.
                    Intent intent = new Intent(VerifyCodeActivity.this, LoginResetPwdActivity.class);
                    intent.putExtra("data", phone);
                    intent.putExtra("check_code", code);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onFailure(HttpException error) {
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.verify_code_tv:
                sendCode();
                break;
            case R.id.submit_bt:
                submit();
                break;
        }
    }
}
