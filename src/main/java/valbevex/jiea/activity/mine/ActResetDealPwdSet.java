/*
 * Sets a trade password from a single text field. The submit button and the Enter key both run
 * submitDealPwd. It validates the trimmed text with BaseValidate rule 5 and shows the error and
 * stops if there is one. Otherwise it registers the request path and calls resetDealPassword. On a
 * code-0 reply the callback sets Const.isDealPassword to 1, shows a toast and closes the screen;
 * any other code shows the server's message. initSubmitControl ties the input to the submit button
 * through the shared SubmitControl instance.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.Constants.Const;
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

public class ActResetDealPwdSet extends ActBase {
    @Bind(R.id.reset_deal_pwd_set_title_bar_layout)
    TitleBarLayout titleBar;//标题
    @Bind(R.id.reset_deal_pwd_set_et)
    MEditText input;
    @Bind(R.id.reset_deal_pwd_set_bt)
    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reset_deal_pwd_set);
        ButterKnife.bind(this);
    }

    @Override
    public void initSubmitControl() {
        // Each use of the shared SubmitControl instance starts with reset before inputs and the
        // button are bound, the same order the login-password screen uses.
        SubmitControl.getInstance().reset();
        SubmitControl.getInstance().bindInputs(new TextView[]{input});
        SubmitControl.getInstance().bindSubmitButton(submitButton);
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_deal_pwd_set_bt:
                submitDealPwd();
                break;
            case R.id.title_left_btn:
                finish();
                break;
            default:
                break;
        }
    }

    private void submitDealPwd() {
        //验证交易密码
        BaseValidate.getInstance().reset();
        BaseValidate.getInstance().validate(input.getText().toString().trim(), 5, "交易密码格式输入不正确");
        if (!TextUtils.isEmpty(BaseValidate.getInstance().getErrorMessage())) {
            MToast.show(BaseValidate.getInstance().getErrorMessage());
            return;
        }

        // The request is registered before it is sent, here with no success message, unlike the
        // login-password screen, which passes one.
        registerRequest("/customer/resetDealPasswordVerify", null, null);
        // The field text is sent trimmed, the same value that validation checked.
        NetHelper.resetDealPassword(input.getText().toString().trim(), new DealPwdSetCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls the bound fields through the generated binder.
        ButterKnife.unbind(this);
    }

    /**
     * 注册虚拟键盘回车事件 for 提交交易密码
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = false;
        // Enter key-down hides the keyboard when the input method is active and then runs the same
        // submit path as the button. The event is consumed, and other keys go to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {//注册虚拟键盘回车事件
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            submitDealPwd();
            result = true;
        } else {
            result = super.dispatchKeyEvent(event);
        }

        return result;
    }

    /** Set ("code" 0): the screen closes; otherwise the server's message shows. */
    static class DealPwdSetCallback extends RequestCallBack<String> {
        private final ActResetDealPwdSet activity;

        DealPwdSetCallback(ActResetDealPwdSet activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            // The loading dialog is dismissed before the reply is parsed, on success and failure
            // alike.
            activity.dismissLoadingDialog();
            JieaJsonResponse response = JieaJsonResponse.parseObject(responseInfo.result);
            if (response.getCode() == 0) {
                // The flag is set only on a code-0 reply, before the toast and the screen closing.
                Const.isDealPassword.set(1);
                MToast.show("修改成功");
                activity.finish();
            } else {
                MToast.show(response.getMsg());
            }
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            activity.dismissLoadingDialog();
            MToast.show("修改失败");
        }
    }
}
