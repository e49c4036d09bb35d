/*
 * Drives the step that confirms an SMS code while binding a mobile number to the third-party
 * account named by openid and thirdType. initView reads the arguments, wires every clickable view
 * to onClick, and gates the register view on the code field through a FormValidator. It may also
 * start the resend countdown before attaching a SmsLoginPresenter2. onClick routes taps to
 * requesting a fresh code, a voice code, final verification, or a web page. The presenter answers
 * through SmsCodeView: updateCountdown locks the resend view while a timer runs, and showError
 * opens a picture-captcha dialog. The shared countDownTimer is cancelled whenever a new one starts
 * and when the view is destroyed.
 */
package com.talrerix.qz.app.ui.login;

import valbevex.jiea.R;

import android.os.Bundle;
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

public class BindMobileVerifyFragment extends BaseFragment implements SmsCodeView, View.OnClickListener {
    /**
     * Number read from the arguments; it is the target of every code request and of the final
     * verification.
     */
    String mobile;
    CredentialLoginPresenter<SmsCodeView> presenter;
    /**
     * At most one timer runs; updateCountdown and onDestroyView cancel the previous one.
     */
    private CountDownTimer countDownTimer;
    private TextView mobileView;
    private TextView smsCodeEditText;
    TextView retryCodeView;
    TextView registerView;
    private CheckBox protocolCheckBox;
    private String openId;
    private String thirdType;

    private VoiceCodeDialog voiceDialog;
    /**
     * Dialog shown by showError; replaced on each error so only one is open.
     */
    private PicCodeDialog loadingDialog3;

    @Override
    protected int getLayoutId() {
        return R.layout.login_res_fra_bind_mobile_verify;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        if (v.getId() == R.id.bmv_retry_get_code_tv) {
            // Resend request with no captcha token or code and send type "0"; the voice dialog's
            // callback sends its own request.
            presenter.loginWithCredentials(mobile, null, null, "0");
        } else if (v.getId() == R.id.bmv_voice_tv) {
            // A dialog still on screen is dismissed before a new one replaces it, so repeated taps
            // never stack dialogs.
            if (voiceDialog != null && voiceDialog.isShowing()) {
                voiceDialog.dismiss();
            }
            voiceDialog = new VoiceCodeDialog(getActivity());
            voiceDialog.setConfirmCallback(new VoiceCodeCallback(this));
            voiceDialog.show();
        } else if (v.getId() == R.id.bmv_register_tv) {
            // Verification is blocked until the agreement box is ticked; the toast explains why
            // and nothing is sent.
            if (!protocolCheckBox.isChecked()) {
                showToast("请同意注册协议和相关隐私协议");
                return;
            }
            // Submits the typed code with openId and thirdType, so the check applies to the
            // pending account binding.
            presenter.verifyLoginCode(mobile, smsCodeEditText.getText()
                    .toString(), openId, thirdType);
        } else if (v.getId() == R.id.bmv_register_protocol_tv) {
            // The agreement and privacy links each open the same "/web/" route, which differs only
            // in the "url" it passes.
            RouteRequest request = Router.getInstance()
                    .create("/web/");
            request.putString("url", "https://m.app.example/page/regAgreement.html");
            request.navigate(getActivity());
        } else if (v.getId() == R.id.bmv_privacy_protocol_tv) {
            RouteRequest request = Router.getInstance()
                    .create("/web/");
            request.putString("url", WebUrlEnum.PRIVACY_PROTOCOL.getUrl());
            request.navigate(getActivity());
        } else if (v.getId() == R.id.jiguang_privacy_protocol_tv) {
            RouteRequest request = Router.getInstance()
                    .create("/web/");
            request.putString("url", "https://www.jiguang.cn/license/privacy");
            request.navigate(getActivity());
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Arguments must be set; "optType" is read from them further down as well.
        mobile = getArguments().getString("mobile");
        openId = getArguments().getString("openid");
        thirdType = getArguments().getString("thirdType");
        mobileView = rootView.findViewById(R.id.bmv_sms_mobile_tv);
        smsCodeEditText = rootView.findViewById(R.id.bmv_sms_code_et);
        smsCodeEditText.setOnFocusChangeListener(new VerifyFocusListener(this));

        retryCodeView = rootView.findViewById(R.id.bmv_retry_get_code_tv);
        retryCodeView.setOnClickListener(this);

        registerView = rootView.findViewById(R.id.bmv_register_tv);
        registerView.setOnClickListener(this);

        // 语音验证码
        TextView voiceTv = rootView.findViewById(R.id.bmv_voice_tv);
        voiceTv.setOnClickListener(this);

        protocolCheckBox = rootView.findViewById(R.id.bmv_register_protocol_cb);
        TextView registerProTv = rootView.findViewById(R.id.bmv_register_protocol_tv);
        registerProTv.setOnClickListener(this);
        TextView privacyProTv = rootView.findViewById(R.id.bmv_privacy_protocol_tv);
        privacyProTv.setOnClickListener(this);
        TextView jiguangPrivacy = rootView.findViewById(R.id.jiguang_privacy_protocol_tv);
        jiguangPrivacy.setOnClickListener(this);

        mobileView.setText(RegisterVerifyFragment.formatMobile(this.mobile));
        // Only the code field is bound, so the validator's state depends on that field alone;
        // validate() runs once so the register view starts in the right state before any typing.
        FormValidator validator = new FormValidator(registerView);
        validator.bindFields(smsCodeEditText);
        validator.setOnValidChangeListener(new VerifyButtonEnabler(this));
        validator.validate();

        // With optType 1 the screen starts locked: 60 * 1000 = 60000 ms, counted in 1000 ms ticks.
        if (getArguments().getInt("optType") == 1) {
            updateCountdown(60 * 1000, 1000);
        }

        presenter = new SmsLoginPresenter2();
        presenter.attachView(this);
    }

    /**
     * Cancels any running timer first, so two timers never update the retry view at once; the view
     * stays disabled until the new timer re-enables it.
     */
    @Override
    public void updateCountdown(long millisInFuture, long countDownInterval) {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }

        this.retryCodeView.setEnabled(false);

        countDownTimer = new VerifyCountDownTimer(this, millisInFuture, countDownInterval);
        countDownTimer.start();
    }

    /**
     * Stops the timer before the views go away, so no tick touches a destroyed view.
     */
    @Override
    public void onDestroyView() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * The error message is not shown here; it is handed to VerifyCodeCallback, and the dialog is
     * built for the same mobile number.
     */
    @Override
    public void showError(String errMsg) {
        if (loadingDialog3 != null && loadingDialog3.isShowing()) {
            loadingDialog3.dismiss();
        }
        loadingDialog3 = new PicCodeDialog(getActivity(), mobile);
        loadingDialog3.setFinishCallback(new VerifyCodeCallback(this, errMsg));
        loadingDialog3.show();
    }
}
