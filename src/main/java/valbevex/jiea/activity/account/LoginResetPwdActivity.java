/*
 * Lets the user set a new password by phone and check code. onCreate binds the views, sets the
 * title, and reads the phone and check code from the starting intent's extras data and check_code.
 * Submitting by button or by an Enter key down calls resetPassword, which posts the phone, code
 * and new password. The reply's success flag decides the outcome: a toast and closing the screen,
 * or a warning looked up from its error_code.
 */
package valbevex.jiea.activity.account;

import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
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
 * Description：设置密码页面
 *
 */
public class LoginResetPwdActivity extends BaseActivity {
    @Bind(R.id.login_reset_title_bar_layout)
    TitleBarLayout titleBarLayout;
    @Bind(R.id.login_reset_et)
    MEditText loginResetEt;
    @Bind(R.id.login_reset_submit_bt)
    Button loginResetSubmitBt;
    //----------------变量--------------------
    ErrorMessageViewHelper errorMessageHelper;
    /**
     * Both start empty but are replaced in onCreate by the intent extras, which are null when
     * absent; resetPassword treats null and empty alike.
     */
    String phone="";
    String checkCode="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login_reset_pwd);
        ButterKnife.bind(this);
        initTitle();
        phone = getIntent().getStringExtra("data");
        checkCode = getIntent().getStringExtra("check_code");
        errorMessageHelper = new ErrorMessageViewHelper(this);
    }

    /**
     * Returns without a request when the phone, the check code or the new password is missing; the
     * new password text is sent as typed.
     */
    private void resetPassword() {
        //手机号验证
        if(TextUtils.isEmpty(phone) || TextUtils.isEmpty(checkCode) || TextUtils.isEmpty(loginResetEt.getText())){
            return;
        }
        setPageName("/customer/modifyPasswordByPhone","密码修改成功",null);

        NetHelper.modifyPasswordByPhone(phone, checkCode, loginResetEt.getText().toString(), new StringCallback(){
            @Override
            public void onFailure(final HttpException error) {
            }

            @Override
            public void onSuccess(final Object result) {
                JSONObject jsonObject = JSONObject.parseObject((String) result);
                // fastjson's getIntValue yields 0 when the key is absent, so a reply without
                // success is handled like a failure.
                int successFlag = jsonObject.getIntValue("success");
                if (successFlag > 0) {
                    showToast("密码重置成功");
                    finish();
                } else {
                    // ApiResultFactory turns the numeric error_code into the warning text; a
                    // missing code likewise reads as 0.
                    int errorCode = jsonObject.getIntValue("error_code");
                    showToast(ApiResultFactory.getWarnMsg(LoginResetPwdActivity.this, errorCode));
                }
            }
        });
    }

    @Override
    public void setupSubmitControl() {
        // Only the password input is registered with the submit button; the phone and check code
        // come from the intent and are checked in resetPassword instead.
        SubmitControl.getInstance().reset();
        SubmitControl.getInstance().addTextViews(new TextView[]{loginResetEt});
        SubmitControl.getInstance().setSubmitButton(loginResetSubmitBt);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        // An Enter key down hides the keyboard and calls resetPassword; key-up and all other keys
        // go to super.
        if (event.getKeyCode() == event.KEYCODE_ENTER && event.getAction() == event.ACTION_DOWN) {
            InputMethodManager inputManger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManger.isActive()) {
                inputManger.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            resetPassword();
            // 回车键处理
            handled = true;
        } else {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

    public void initTitle() {
        titleBarLayout.setTitleText("忘记密码");
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Only the back button and the submit button are bound for clicks, and each has a case.
        switch (v.getId()) {
            case R.id.title_left_btn: {
                finish();
                break;
            }
            case R.id.login_reset_submit_bt: {
                resetPassword();
                break;
            }
            default: {
                break;
            }
        }
    }
}
