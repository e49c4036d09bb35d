/*
 * Collects a new password, checks it with BaseValidate, and registers the phone number passed in
 * through NetHelper. A successful reply is parsed as a LoginBean and handed to LoginHelper along
 * with the phone. The loading dialog opened through setPageName is tied to "/customer/register",
 * and BaseActivity's onRequestFinished closes it when NetHelper reports that path.
 */
package valbevex.jiea.activity.account;

import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.model.LoginBean;
import valbevex.jiea.net.HttpException;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.net.StringCallback;
import valbevex.jiea.utils.BaseValidate;
import valbevex.jiea.utils.LoginHelper;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.utils.SubmitControl;
import valbevex.jiea.view.TitleBarLayout;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

/**
 * Last step of registering: the phone (checked with its SMS code before) gets a login password;
 * the new user is then logged in.
 */
public class RegisterPasswordActivity extends BaseActivity {

    public static final String PARAM_PHONE = "phone";

    TitleBarLayout titleBarLayout;
    EditText passwordEt;
    Button submitBt;

    private String phone;
    private String invitationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register_password);
        titleBarLayout = (TitleBarLayout) findViewById(R.id.register_password_title_bar_layout);
        passwordEt = (EditText) findViewById(R.id.register_password_et);
        submitBt = (Button) findViewById(R.id.submit_bt);
        titleBarLayout.setTitleText("设置登录密码");
        titleBarLayout.titleLeft_bt.setOnClickListener(this);
        submitBt.setOnClickListener(this);
        phone = getIntent().getStringExtra(PARAM_PHONE);
        // The invitation code is optional; without the extra it is null and is sent as null.
        invitationCode = getIntent().getStringExtra("invitationCode");
    }

    @Override
    public void setupSubmitControl() {
        // BaseActivity calls this from onResume, so the shared SubmitControl is reset and filled
        // with this screen's field and button each time the screen returns.
        SubmitControl.getInstance().reset();
        SubmitControl.getInstance().addTextViews(new TextView[]{passwordEt});
        SubmitControl.getInstance().setSubmitButton(submitBt);
    }

    private void submit() {
        // Clearing first keeps an error from an earlier attempt from blocking this one.
        BaseValidate.getInstance().clearError();
        BaseValidate.getInstance().validate(passwordEt.getText().toString(), 3, "密码格式不正确");
        // Any error message stops the submit and is shown as a toast.
        if (!TextUtils.isEmpty(BaseValidate.getInstance().getErrorMessage())) {
            MToast.show(BaseValidate.getInstance().getErrorMessage());
            return;
        }
        // Despite its name, this calls showProgress: it records the path and shows the loading
        // dialog, with "注册成功" as the success text and no failure text.
        setPageName("/customer/register", "注册成功", null);
        NetHelper.register(phone, passwordEt.getText().toString(), invitationCode, new StringCallback() {
            @Override
            public void onSuccess(Object result) {
                // The result arrives as a JSON string and is parsed into a LoginBean before
                // LoginHelper logs the user in.
                LoginHelper.handleLoginSuccess(JSON.parseObject((String) result, LoginBean.class), phone);
            }

            @Override
            public void onFailure(HttpException error) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.submit_bt:
                submit();
                break;
        }
    }
}
