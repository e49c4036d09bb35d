/*
 * Shows the password login screen and sends its username and password to the login endpoint.
 * onCreate sets the layout, binds the views and then styles them in initView, which pre-fills the
 * last login name and recolors each field's underline on focus. A tap on the submit button or an
 * Enter key down runs login. login checks both fields, shows a progress message, posts the request
 * and, on success, hands the parsed result to LoginHelper. Other clickable views close the screen
 * or open the verify-code or register screens.
 */
package valbevex.jiea.activity.account;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

/**
 * Description：登录页面
 *
 */
public class LoginActivity extends BaseActivity {
    /**
     * These fields are filled by the view binder during ButterKnife.bind and cleared in onDestroy.
     */
    @Bind(R.id.username_et)
    MEditText usernameEt;
    @Bind(R.id.passwd_et)
    MEditText passwdEt;
    @Bind(R.id.submit_bt)
    Button submitBt;
    @Bind(R.id.login_title_bar_layout)
    TitleBarLayout loginTitleBarLayout;
    @Bind(R.id.login_line1)
    View loginLine1;
    @Bind(R.id.login_line2)
    View loginLine2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        // Binding must follow setContentView, because the lookups search the layout just set. It
        // must also come before initView, which uses the fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        loginTitleBarLayout.titleLeft_bt.setBackgroundResource(R.drawable.login_back_btn_selector);
        loginTitleBarLayout.setTitleText("");
        loginTitleBarLayout.setTitleBarBackground(R.color.colorG);
        //填上次登录的姓名
        usernameEt.setText((CharSequence) Const.loginName.get());
        // Each field's focus listener only recolors the divider below it: the highlight color
        // while focused, gray otherwise.
        usernameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    loginLine1.setBackgroundColor(getResources().getColor(R.color.colorY));
                } else {
                    loginLine1.setBackgroundColor(getResources().getColor(R.color.colorGray));
                }
            }
        });
        passwdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    loginLine2.setBackgroundColor(getResources().getColor(R.color.colorY));
                } else {
                    loginLine2.setBackgroundColor(getResources().getColor(R.color.colorGray));
                }
            }
        });
    }

    @Override
    protected void initData() {

    }
    /**
     * Returns without feedback when either field is empty; TextUtils.isEmpty also treats null text
     * as empty.
     */
    private void login(){
        if(TextUtils.isEmpty(usernameEt.getText()) || TextUtils.isEmpty(passwdEt.getText())){
            return;
        }
        // The progress message is shown before the request, and both callbacks call stopProgress,
        // so it is dismissed on success and on failure.
        setPageName("/customer/mergeLogin", "登录成功",null).show("登录中");
        // The phone is captured as final, so the success callback passes LoginHelper the value
        // that was sent, even if the field changes meanwhile.
        final String phone = usernameEt.getText().toString();

        NetHelper.mergeLogin(phone, passwdEt.getText().toString(), new StringCallback() {
            @Override
            public void onFailure(final HttpException error) {
                stopProgress();
            }

            @Override
            public void onSuccess(Object result) {
                stopProgress();
                // The success body is parsed as LoginBean JSON and passed to LoginHelper together
                // with the phone that was sent.
                LoginBean customer = JSON.parseObject((String)result, LoginBean.class);
                LoginHelper.handleLoginSuccess(customer,phone);
            }
        });
    }
    /**
     * Resets the object returned by getInstance, then adds this screen's two inputs and its submit
     * button.
     */
    @Override
    public void setupSubmitControl() {
        SubmitControl.getInstance().reset();
        SubmitControl.getInstance().addTextViews(new TextView[]{usernameEt, passwdEt});
        SubmitControl.getInstance().setSubmitButton(submitBt);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        // Only the key-down half of Enter runs login, so one press submits once; the matching
        // key-up and all other keys go to super.
        if (event.getKeyCode() == event.KEYCODE_ENTER && event.getAction() == event.ACTION_DOWN) {
            InputMethodManager inputManger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManger.isActive()) {
                // The soft keyboard is hidden before login starts.
                inputManger.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            // 回车键处理
            login();
            handled = true;
        } else {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // All bound clicks arrive here and are told apart by view id; rightText_tv has no case and
        // reaches default.
        switch (v.getId()) {
            case R.id.title_left_btn: {
                finish();
                break;
            }
            case R.id.quicklogin_tv: {
                // Both verify-code entries start the same activity and differ only in the type
                // extra: 1 here and 0 for the forgot-password button.
                Intent intent = new Intent(this, VerifyCodeActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            }
            case R.id.forget_pas_bt: {
                Intent intent = new Intent(this, VerifyCodeActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            }
            case R.id.submit_bt: {
                login();
                break;
            }
            case R.id.login_reg_ll: {
                startActivity(new Intent(this, RegisterActivity.class));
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
        // Clears the fields the binder set.
        ButterKnife.unbind(this);
    }
}
