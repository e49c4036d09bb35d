/*
 * Changes the login password from an old-password field and a new-password field. The submit
 * button and the Enter key both run submitModifyPwd. It validates the trimmed old password and
 * then the untrimmed new one with BaseValidate rule 3, stopping with a toast at the first error.
 * It then registers the request with a success text and calls modifyLoginPassword. Cancel and back
 * both close the screen without sending. The callback closes the screen on code 0 and otherwise
 * shows the server's message or a failure toast.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.net.JieaJsonResponse;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.BaseValidate;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.utils.SubmitControl;
import valbevex.jiea.view.MEditText;
import valbevex.jiea.view.TitleBarLayout;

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

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 功能描述：修改登录密码
 */
public class ActResetLoginPwd extends ActBase {
    @Bind(R.id.update_pwd_title_bar_layout)
    TitleBarLayout titleBar;
    @Bind(R.id.update_pwd_passwd_old_et)
    MEditText oldPwdInput;//旧密码
    @Bind(R.id.update_pwd_passwd_new_et)
    MEditText newPwdInput;//新密码
    @Bind(R.id.update_pwd_cancel_bt)
    Button cancelButton;
    @Bind(R.id.update_pwd_submit_bt)
    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reset_login_pwd);
        ButterKnife.bind(this);
        initTitle();
    }

    /**
     * setup title bar
     */
    private void initTitle() {
        titleBar.setTitleText("修改登录密码");
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel and back both just finish, and nothing is sent.
            case R.id.update_pwd_cancel_bt:
                finish();
                break;
            case R.id.update_pwd_submit_bt:
                submitModifyPwd();
                break;
            case R.id.title_left_btn:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 提交修改密码
     */
    private void submitModifyPwd() {
        //验证输入的原有密码
        BaseValidate.getInstance().reset();
        // The old password is checked trimmed, so "abc " is validated as "abc".
        BaseValidate.getInstance().validate(oldPwdInput.getText().toString().trim(), 3, "旧密码格式不正确");
        if (!TextUtils.isEmpty(BaseValidate.getInstance().getErrorMessage())) {
            MToast.show(BaseValidate.getInstance().getErrorMessage());
            return;
        }

        //验证输入的新密码
        BaseValidate.getInstance().reset();
        BaseValidate.getInstance().validate(newPwdInput.getText().toString(), 3, "新密码格式不正确");
        if (!TextUtils.isEmpty(BaseValidate.getInstance().getErrorMessage())) {
            MToast.show(BaseValidate.getInstance().getErrorMessage());
            return;
        }

        // The success text is passed with the registration; the callback itself shows no toast on
        // success.
        registerRequest("/customer/modifyPassword", "修改成功", null);
        // Both fields are sent as typed; only the old password was validated trimmed.
        NetHelper.modifyLoginPassword(oldPwdInput.getText().toString(), newPwdInput.getText().toString(), new LoginPwdModifyCallback(this));
    }

    /**
     * 注册虚拟键盘回车事件 用于提交修改密码
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = false;
        // Enter key-down hides the keyboard when the input method is active and runs the same
        // submit path as the button. The event is consumed, and other keys go to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {//注册虚拟键盘回车事件
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            submitModifyPwd();
            result = true;
        } else {
            result = super.dispatchKeyEvent(event);
        }

        return result;
    }

    @Override
    public void initSubmitControl() {
        SubmitControl.getInstance().reset();
        // Both inputs are bound to the submit button through the shared SubmitControl instance
        // after it is reset.
        SubmitControl.getInstance().bindInputs(new TextView[]{oldPwdInput, newPwdInput});
        SubmitControl.getInstance().bindSubmitButton(submitButton);
    }

    /** Changed ("code" 0): the screen closes; otherwise the server's message shows. */
    static class LoginPwdModifyCallback extends RequestCallBack<String> {
        private final ActResetLoginPwd activity;

        LoginPwdModifyCallback(ActResetLoginPwd activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            JieaJsonResponse response = JieaJsonResponse.parseObject(responseInfo.result);
            if (response.getCode() == 0) {
                // On code 0 the screen only closes here.
                activity.finish();
            } else {
                MToast.show(response.getMsg());
            }
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            // The screen stays open, so the fields can be edited and submitted again.
            MToast.show("修改失败");
        }
    }
}
