/*
 * SMS-code login page that shows the mobile number from its arguments, grouped by
 * RegisterVerifyFragment.formatMobile. The user can enter the code, resend it, ask for a voice
 * code, or switch to password login. An SmsLoginPresenter attached as the SmsCodeView handles
 * sending and verification. updateCountdown disables the resend link behind an SmsCountDownTimer,
 * and showError raises a picture-captcha dialog whose result goes to SmsVerifyCallback along with
 * the error message.
 */
package com.talrerix.qz.app.ui.login;

import valbevex.jiea.R;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrerix.qz.app.ui.login.dialog.PicCodeDialog;
import com.talrerix.qz.app.ui.login.dialog.VoiceCodeDialog;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.BaseFragment;
import com.obbetia.nirvana.common.CountDownTimer;
import com.obbetia.nirvana.login.model.LoginInfo;
import com.obbetia.nirvana.login.presenter.CredentialLoginPresenter;
import com.obbetia.nirvana.login.presenter2.SmsLoginPresenter;
import com.obbetia.nirvana.login.view.SmsCodeView;

import org.greenrobot.eventbus.EventBus;

/**
 * 短信验证码登陆
 */

public class SmsLoginFragment extends BaseFragment implements SmsCodeView, View.OnClickListener {

    private TextView mobileTv;
    private TextView codeEt;
    TextView retryGetCodeTv;
    TextView loginTv;

    private CountDownTimer countDownTimer;
    String mobile;

    private PicCodeDialog loadingDialog6;
    private VoiceCodeDialog voiceDialog;
    CredentialLoginPresenter<SmsCodeView> presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.login_res_fra_sms_login;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mobileTv = (TextView) view.findViewById(R.id.sms_mobile_tv);
        codeEt = (TextView) view.findViewById(R.id.sms_code_et);
        retryGetCodeTv = (TextView) view.findViewById(R.id.sms_retry_get_code_tv);
        retryGetCodeTv.setOnClickListener(this);
        loginTv = (TextView) view.findViewById(R.id.sms_login_tv);
        loginTv.setOnClickListener(this);
        view.findViewById(R.id.sms_to_pwd_tv).setOnClickListener(this);
        view.findViewById(R.id.sms_voice_code_tv).setOnClickListener(this);
        mobile = getArguments().getString("mobile");
        // optType 1 starts a countdown of 60000 with 1000-unit ticks. Unlike the register page, no
        // optType value sends a code on open here.
        int optType = getArguments().getInt("optType");
        if (optType == 1) {
            updateCountdown(60000L, 1000);
        }
        mobileTv.setText(RegisterVerifyFragment.formatMobile(mobile));
        codeEt.setOnFocusChangeListener(new SmsLoginFocusListener(this));
        codeEt.addTextChangedListener(new SmsLoginTextWatcher(this));

        presenter = new SmsLoginPresenter<>();
        presenter.attachView(this);
    }

    @Override
    public void showError(String errorMsg) {
        // Any captcha dialog still showing is dismissed before the new one is created, so repeated
        // errors show only one dialog.
        if (null != loadingDialog6 && loadingDialog6.isShowing()) {
            loadingDialog6.dismiss();
        }
        loadingDialog6 = new PicCodeDialog(getActivity(), mobile);
        loadingDialog6.setFinishCallback(new SmsVerifyCallback(this, errorMsg));
        loadingDialog6.show();
    }
    @Override
    public void onClick(View view) {
        Tracker.getInstance().addClickEvent(view);
        if (view.getId() == R.id.sms_to_pwd_tv) {
            //跳转密码登陆
            LoginInfo loginInfo = new LoginInfo(mobile, 2, 0);
            EventBus.getDefault().postSticky(loginInfo);

        } else if (view.getId() == R.id.sms_retry_get_code_tv) {
            // Resend requests type "0" for the same number with no captcha key or code.
            presenter.loginWithCredentials(mobile,null,null,"0");
        }  else if (view.getId() == R.id.sms_voice_code_tv) {
            //语音验证码
            if (null != voiceDialog && voiceDialog.isShowing()) {
                voiceDialog.dismiss();
            }
            // A new voice dialog replaces any that is still showing, and its confirm action goes
            // to SmsResendCallback.
            voiceDialog = new VoiceCodeDialog(getActivity());
            voiceDialog.setConfirmCallback(new SmsResendCallback(this));
            voiceDialog.show();
        } else if (view.getId() == R.id.sms_login_tv) {
            // The entered code is sent as typed, without trimming, and with null captcha values.
            presenter.verifyLoginCode(mobile,codeEt.getText().toString(),null,null);
        }
    }

    @Override
    public void updateCountdown(long seconds, long intervals) {
        // Cancelling the earlier timer first keeps two countdowns from running at once.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        retryGetCodeTv.setEnabled(false);
        countDownTimer = new SmsCountDownTimer(this, seconds, intervals);
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled but the field keeps its reference, so a later updateCountdown
        // cancels it again harmlessly.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }
}
