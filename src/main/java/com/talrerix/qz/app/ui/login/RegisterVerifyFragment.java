/*
 * Second register step. It shows the mobile number passed in the arguments, accepts the SMS code,
 * and registers by verifying that code through an SmsLoginPresenter2 attached as the SmsCodeView.
 * A FormValidator bound to the code field enables and disables the register button through
 * RegisterVerifyStateListener. updateCountdown disables the resend link and starts a
 * RegisterCountDownTimer. When the presenter reports an error, a picture-captcha dialog collects a
 * key and code, and RegisterVerifyCaptchaCallback receives them along with the error message.
 */
package com.talrerix.qz.app.ui.login;

import valbevex.jiea.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talrerix.qz.app.ui.login.dialog.PicCodeDialog;
import com.talrerix.qz.app.ui.login.dialog.VoiceCodeDialog;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.BaseFragment;
import com.obbetia.nirvana.base.constant.WebUrlEnum;
import com.obbetia.nirvana.common.CountDownTimer;
import com.obbetia.nirvana.common.FormValidator;
import com.obbetia.nirvana.login.presenter.CredentialLoginPresenter;
import com.obbetia.nirvana.login.presenter2.SmsLoginPresenter2;
import com.obbetia.nirvana.login.view.SmsCodeView;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.router.Router;

/**
 * 注册页-验证码
 */

public class RegisterVerifyFragment extends BaseFragment implements SmsCodeView,View.OnClickListener {

    private TextView smsMobileTv;
    private TextView smsCodeEt;

    TextView retryGetCodeTv;
    TextView registerTv;
    private CheckBox protocolCb;

    /**
     * At most one timer is referenced at a time. updateCountdown cancels the previous timer, and
     * onDestroyView cancels and clears the field.
     */
    private CountDownTimer countDownTimer;
    String mobile;
    private PicCodeDialog loadingDialog5;
    private VoiceCodeDialog voiceDialog;
    CredentialLoginPresenter<SmsCodeView> presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.login_res_fra_register_verify;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mobile = getArguments().getString("mobile");
        smsMobileTv = view.findViewById(R.id.rv_sms_mobile_tv);
        smsCodeEt = view.findViewById(R.id.rv_sms_code_et);
        smsCodeEt.setOnFocusChangeListener(new RegisterVerifyFocusListener(this));
        retryGetCodeTv = view.findViewById(R.id.rv_retry_get_code_tv);
        retryGetCodeTv.setOnClickListener(this);
        registerTv = view.findViewById(R.id.rv_register_tv);
        registerTv.setOnClickListener(this);
        view.findViewById(R.id.rv_voice_tv).setOnClickListener(this);
        protocolCb = view.findViewById(R.id.rv_register_protocol_cb);
        view.findViewById(R.id.rv_register_protocol_tv).setOnClickListener(this);
        view.findViewById(R.id.rv_privacy_protocol_tv).setOnClickListener(this);
        view.findViewById(R.id.jiguang_privacy_protocol_tv).setOnClickListener(this);

        // 填入手机号
        smsMobileTv.setText(formatMobile(mobile));
        FormValidator validator = new FormValidator(registerTv);
        validator.bindFields(smsCodeEt);
        validator.setOnValidChangeListener(new RegisterVerifyStateListener(this));
        // Validating once at setup makes the register button's enabled state match the code field
        // from the start.
        validator.validate();
        presenter = new SmsLoginPresenter2();
        presenter.attachView(this);
        int optType = getArguments().getInt("optType");
        // optType 1 starts a countdown of 60000 with 1000-unit ticks, and optType 2 requests a
        // code right away with type "0". Any other value does neither.
        if (optType == 1) {
            updateCountdown(60000L, 1000);
        } else if (optType == 2) {
            presenter.loginWithCredentials(mobile,null,null,"0");
        }
    }

    /**
     * Inserts a space before the characters at index 3 and 7, so "12345678901" becomes "123 4567
     * 8901" and "12345" becomes "123 45". Null or empty input gives an empty string, and input of
     * three characters or fewer comes back unchanged. SmsLoginFragment also uses this method.
     */
    public static String formatMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            char[] mobileChars = mobile.toCharArray();
            for (int i = 0; i < mobileChars.length; i++) {
                if (i == 3 || i == 7) {
                    sb.append(' ');
                }
                sb.append(mobileChars[i]);
            }

            return sb.toString();
        }
    }

    @Override
    public void showError(String errorMsg) {
        // A captcha dialog still on screen is dismissed first, so that a repeated error does not
        // stack dialogs.
        if (null != loadingDialog5 && loadingDialog5.isShowing()) {
            loadingDialog5.dismiss();
        }
        loadingDialog5 = new PicCodeDialog(getActivity(), mobile);
        // The callback holds the error message in addition to the key and code the dialog
        // produces.
        loadingDialog5.setFinishCallback(new RegisterVerifyCaptchaCallback(this, errorMsg));
        loadingDialog5.show();
    }

    @Override
    public void onClick(View view) {
        Tracker.getInstance().addClickEvent(view);
        if (view.getId() == R.id.rv_retry_get_code_tv) {
            //获取验证码
            presenter.loginWithCredentials(mobile,null,null,"0");
        } else if (view.getId() == R.id.rv_voice_tv) {
            //语音验证码
            if (null != voiceDialog && voiceDialog.isShowing()) {
                // A fresh voice dialog replaces any that is still showing, and its confirm action
                // goes to RegisterVoiceCallback.
                voiceDialog.dismiss();
            }
            voiceDialog = new VoiceCodeDialog(getActivity());
            voiceDialog.setConfirmCallback(new RegisterVoiceCallback(this));
            voiceDialog.show();
        } else if (view.getId() == R.id.rv_register_tv) {
            // Until the protocol box is checked, a toast is shown and the code is not verified.
            if (!protocolCb.isChecked()) {
                showToast("请同意注册协议和相关隐私协议");
                return;
            }
            // The typed code is sent untrimmed, with a null captcha key and null captcha code.
            presenter.verifyLoginCode(mobile, smsCodeEt.getText().toString(), null, null);
        } else if (view.getId() == R.id.rv_register_protocol_tv) {
            // Each protocol link opens the web route with a url extra, and the three branches
            // differ only in the address they pass.
            RouteRequest request = Router.getInstance().create("/web/");
            request.putString("url", "https://m.lender.example/page/regAgreement.html");
            request.navigate(getActivity());
        } else if (view.getId() == R.id.rv_privacy_protocol_tv) {
            RouteRequest request = Router.getInstance().create("/web/");
            request.putString("url", WebUrlEnum.PRIVACY_PROTOCOL.getUrl());
            request.navigate(getActivity());
        }else if(view.getId()==R.id.jiguang_privacy_protocol_tv){
            RouteRequest request = Router.getInstance().create("/web/");
            request.putString("url", "https://www.jiguang.cn/license/privacy");
            request.navigate(getActivity());
        }
    }

    /**
     * 重置按钮文案
     */
    @Override
    public void updateCountdown(long seconds, long intervals) {
        // Cancelling first stops an older timer from running alongside the new one.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        retryGetCodeTv.setEnabled(false);
        countDownTimer = new RegisterCountDownTimer(this, seconds, intervals);
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        // The timer is stopped once the view goes away. Nulling the field means a later
        // updateCountdown has nothing to cancel.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }
}
