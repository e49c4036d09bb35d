/*
 * Login screen. A login request is sent when submit or Enter is pressed, but only if both the
 * username and password fields are non-empty. The success body is parsed as LoginBean and handed
 * to LoginHelper together with the phone typed when the request was sent. The other buttons open
 * the verify-code screen (type 0 for a forgotten password, type 1 for quick login), open the
 * register screen, or close this one. Focus listeners recolor the underline under each field, and
 * initSubmitControl registers both fields and the submit button with SubmitControl.
 */
package valbevex.jiea.activity.account;

import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.model.LoginBean;
import valbevex.jiea.net.HttpException;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.net.StringCallback;
import valbevex.jiea.utils.LoginHelper;
import valbevex.jiea.utils.SubmitControl;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

/**
 * 用户登陆、忘记密码、快捷登陆页
 */
public class ActLogin extends ActBase {

    @Bind(R.id.username_et)
    MEditText usernameEt;
    @Bind(R.id.passwd_et)
    MEditText passwdEt;
    @Bind(R.id.submit_bt)
    Button submitBt;
    @Bind(R.id.login_title_bar_layout)
    TitleBarLayout titleBarLayout;
    @Bind(R.id.username_title_iv)
    ImageView usernameTitleIv;
    @Bind(R.id.forget_pas_bt)
    TextView forgetPasBt;
    @Bind(R.id.quicklogin_tv)
    TextView quickLoginTv;
    @Bind(R.id.login_reg_ll)
    LinearLayout loginRegLayout;
    @Bind(R.id.login_line1)
    View loginLine1;
    @Bind(R.id.login_line2)
    View loginLine2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {//初始化控件
        // The title is emptied and the bar recolored; the back button is reached directly through
        // TitleBarLayout's titleLeft_bt field.
        titleBarLayout.setTitleText("");
        titleBarLayout.setTitleBarBackground(R.color.colorG);
        titleBarLayout.titleLeft_bt.setBackgroundResource(R.drawable.back_btn_login_selector);

        usernameEt.setOnFocusChangeListener(new UsernameFocusListener(this));
        passwdEt.setOnFocusChangeListener(new PasswordFocusListener(this));
    }

    //去登陆
    private void login() {
        // If either field is empty, nothing happens and no progress shows. The text is sent
        // untrimmed, so a field holding only spaces still passes the check.
        if (!TextUtils.isEmpty(usernameEt.getText()) && !TextUtils.isEmpty(passwdEt.getText())) {
            // setLoadingText is called on the value that showProgress returns, to set the loading
            // text.
            showProgress("/customer/mergeLogin", "登录成功", null).setLoadingText("登录中");
            NetHelper.mergeLogin(usernameEt.getText().toString(),
                    passwdEt.getText().toString(), new LoginResponseHandler(this));
        }
    }


    @Override
    protected void onInitData() {
    }

    @Override
    public void initSubmitControl() {
        // The shared instance is reset before this screen's two fields and its submit button are
        // registered on it.
        SubmitControl.getInstance().reset();
        SubmitControl.getInstance().setControlledViews(new TextView[]{usernameEt, passwdEt});//所有受控件
        SubmitControl.getInstance().setSubmitButton(submitBt);//被控制组件
    }


    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_bt://登录按钮
                login();
                break;

            case R.id.forget_pas_bt://忘记密码
                // Both verify-code routes use the same activity and differ only in the type extra:
                // 0 here, 1 for quick login below.
                Intent intent = new Intent(ActLogin.this, VerifyCodeActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;

            case R.id.quicklogin_tv://快捷登陆
                Intent intent1 = new Intent(ActLogin.this, VerifyCodeActivity.class);
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;

            case R.id.login_reg_ll://注册
                Intent intent2 = new Intent(ActLogin.this, RegisterActivity.class);
                startActivity(intent2);
                break;

            case R.id.title_left_btn://返回按钮
                finish();
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = false;
        // Only Enter key-down is handled here. It hides the soft keyboard when the input method is
        // active, runs login, and consumes the event. Enter key-up and every other key go to
        // super.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm.isActive())
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), 0);
            login();
            result = true;
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /** Each underline turns colorY while its field has focus and colorGray otherwise. */
    static class UsernameFocusListener implements View.OnFocusChangeListener {
        private final ActLogin target;

        UsernameFocusListener(ActLogin target) {
            this.target = target;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            target.loginLine1.setBackgroundColor(target.getResources().getColor(hasFocus ? R.color.colorY : R.color.colorGray));
        }
    }

    static class PasswordFocusListener implements View.OnFocusChangeListener {
        private final ActLogin target;

        PasswordFocusListener(ActLogin target) {
            this.target = target;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            target.loginLine2.setBackgroundColor(target.getResources().getColor(hasFocus ? R.color.colorY : R.color.colorGray));
        }
    }

    /** The logged-in user is kept with the phone it logged in with. */
    static class LoginResponseHandler implements StringCallback {
        private final ActLogin target;

        private final String phone;

        LoginResponseHandler(ActLogin target) {
            this.target = target;
            // The phone is read when the handler is built, which is when login sends the request,
            // so later edits to the field do not change what is stored on success.
            this.phone = target.usernameEt.getText().toString();
        }

        @Override
        public void onSuccess(Object result) {
            // The response text is parsed as LoginBean before LoginHelper receives it.
            LoginHelper.handleLoginSuccess(JSON.parseObject((String) result, LoginBean.class), phone);
        }

        @Override
        public void onFailure(HttpException error) {
        }
    }
}
