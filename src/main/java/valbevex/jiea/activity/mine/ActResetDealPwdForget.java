/*
 * First step of resetting a forgotten trade password: the user enters a phone number and the
 * characters of a picture code. A match sends the phone number on to ActResetDealPwdVerifyCode.
 * The next button and the Enter key both run validateAndNext, and tapping the code image draws a
 * new code. ErrorMessageViewHelper shows code mismatches, and initSubmitControl hands the two
 * inputs and the next button to the shared SubmitControl.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.utils.SubmitControl;
import valbevex.jiea.view.CodeImageView;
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

/**
 * Description: 重置交易密码（忘记原密码）
 */

public class ActResetDealPwdForget extends ActBase {

    /** 标题栏 */
    @Bind(R.id.reset_deal_pwd_for_title_bar_layout)TitleBarLayout titleBarLayout;

    /** 手机号 */
    @Bind(R.id.reset_deal_pwd_for_phone_et) MEditText phoneEt;

    /** 图形校验码输入框 */
    @Bind(R.id.reset_deal_pwd_for_code_et) MEditText codeEt;

    /** 图形验证码 */
    @Bind(R.id.reset_deal_pwd_for_image_check) CodeImageView codeImage;

    /** 下一步按钮 */
    @Bind(R.id.reset_deal_pwd_for_next_bt) Button nextButton;

    /**
     * Created after binding in onCreate; validateAndNext relies on it for the mismatch message.
     */
    private ErrorMessageViewHelper errorHelper;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reset_deal_pwd_for);
        ButterKnife.bind(this);

        initData();

        errorHelper = new ErrorMessageViewHelper(this); // 错误信息
    }

    protected void initData() {
    }

    /**
     * 验证和下一步
     */
    private void validateAndNext() {
        // Only emptiness is checked, so any non-empty text is passed on as the phone number.
        if (TextUtils.isEmpty(phoneEt.getText().toString())) {
            MToast.show("请输入手机号");
            return;
        }

        // Both sides are lowercased before comparing, so typing "ab3x" for a code drawn as "AB3X"
        // passes. On a mismatch the same code stays on screen.
        if (!(codeEt.getText().toString().toLowerCase()).equals(codeImage.getCode().toLowerCase())) {
            errorHelper.setErrorText("校验码输入错误,请重新输入");
            return;
        }

        Intent intent = new Intent(this, ActResetDealPwdVerifyCode.class);
        intent.putExtra("data", phoneEt.getText().toString());
        // The "forgetDealPwd" extra this screen received is forwarded unchanged, but only when it
        // is non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("forgetDealPwd"))) {
            intent.putExtra("forgetDealPwd", getIntent().getStringExtra("forgetDealPwd"));
        }
        startActivity(intent);
    }

    @Override
    public void initSubmitControl() {
        // Clears the shared instance before registering this screen's two inputs and its button
        // with it.
        SubmitControl.getInstance().reset();
        SubmitControl.getInstance().setInputViews(new TextView[] { phoneEt, codeEt });
        SubmitControl.getInstance().setSubmitButton(nextButton);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of Enter is handled. Returning true consumes it so it never reaches
        // the focused view, and the key-up falls through to the default dispatch.
        if (event.getKeyCode() == event.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 隐藏输入法键盘
            InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }

            // 下一步
            validateAndNext();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void refreshCode() {
        codeImage.changeCode();
        // The old answer is cleared so it is not checked against the newly drawn code.
        codeEt.setText("");
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn: // 标题栏左侧按钮
                finish();
                break;
            case R.id.reset_deal_pwd_for_next_bt: // 下一步
                validateAndNext();
                break;
            case R.id.reset_deal_pwd_for_image_check: // 切换验证码
                refreshCode();
                break;
            default:
                break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
