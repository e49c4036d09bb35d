/*
 * Last step of the forgotten-password flow. It takes the phone and check code passed in the
 * launching intent. On submit or Enter, if a new password is typed, it sends all three to
 * modifyPasswordByPhone. The response either closes the screen or shows an error message through
 * ErrorMessageViewHelper. The password field and the submit button are registered with
 * SubmitControl.
 */
package valbevex.jiea.activity.account;

import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.net.ApiResultFactory;
import valbevex.jiea.net.HttpException;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.net.StringCallback;
import valbevex.jiea.utils.SubmitControl;
import valbevex.jiea.view.ErrorMessageViewHelper;
import valbevex.jiea.view.MEditText;
import valbevex.jiea.view.TitleBarLayout;

import android.content.Context;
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
 * 忘记密码，填写新密码
 */
public class ActLoginResetPwd extends ActBase {

    @Bind(R.id.login_reset_title_bar_layout)
    TitleBarLayout titleBarLayout;
    @Bind(R.id.login_reset_et)
    MEditText resetPasswdEt;
    @Bind(R.id.login_reset_submit_bt)
    Button submitBt;
    /**
     * These start empty and are overwritten in onCreate by intent extras that may be null;
     * resetPassword treats null and empty the same way.
     */
    String phone = "";
    String checkCode = "";
    ErrorMessageViewHelper errorMessageHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login_reset_pwd);
        ButterKnife.bind(this);

        initTitleBar();

        // The extras "data" and "check_code" carry the phone and the check code. getStringExtra
        // returns null when an extra is absent, and resetPassword then does nothing.
        phone = getIntent().getStringExtra("data");
        checkCode = getIntent().getStringExtra("check_code");
        // The response handler writes its error text through this helper.
        errorMessageHelper = new ErrorMessageViewHelper(this);
    }

    private void resetPassword() {
        // Phone, checkCode and the new password must all be non-empty; the password text is sent
        // as entered.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(checkCode)
                && !TextUtils.isEmpty(resetPasswdEt.getText())) {
            showProgress("/customer/modifyPasswordByPhone",
                    "密码修改成功", null);
            NetHelper.modifyPasswordByPhone(phone, checkCode, resetPasswdEt.getText().toString(),
                    new ResetPwdResponseHandler(this));
        }
    }


    @Override
    public void initSubmitControl() {
        // The shared instance is reset before the single password field and the submit button are
        // registered.
        SubmitControl.getInstance().reset();
        SubmitControl.getInstance().setControlledViews(new TextView[]{resetPasswdEt});//所有受控件
        SubmitControl.getInstance().setSubmitButton(submitBt);//被控制组件
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = false;
        // Enter key-down hides the soft keyboard if the input method is active, runs
        // resetPassword, and consumes the event; all other events go to super.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm.isActive())
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), 0);
            resetPassword();
            result = true;
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

    public void initTitleBar() {
        // Sets the title text on the bound title bar, so it must run after ButterKnife.bind.
        titleBarLayout.setTitleText("忘记密码");
    }

    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_reset_submit_bt:
                resetPassword();
                break;

            case R.id.title_left_btn:
                finish();
                break;
        }
    }

    /** A "success" above 0 closes the screen; otherwise error_code is shown as a message. */
    static class ResetPwdResponseHandler implements StringCallback {
        private final ActLoginResetPwd target;

        ResetPwdResponseHandler(ActLoginResetPwd target) {
            this.target = target;
        }

        @Override
        public void onSuccess(Object result) {
            JSONObject jsonObject = JSONObject.parseObject((String) result);
            // fastjson's getIntValue gives 0 for a missing key, so a body without "success" takes
            // the error path. Example: {"success":1} closes the screen, while {"success":0} passes
            // error_code, or 0 if absent, to ApiResultFactory.getWarnMsg.
            if (jsonObject.getIntValue("success") > 0) {
                target.finish();
            } else {
                target.errorMessageHelper.setErrorText(ApiResultFactory.getWarnMsg(target, jsonObject.getIntValue("error_code")));
            }
        }

        @Override
        public void onFailure(HttpException error) {
        }
    }
}
