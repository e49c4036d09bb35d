/*
 * Runs the two steps of SMS login for any SmsCodeView. loginWithCredentials checks the number and
 * requests a text or voice code, optionally with a picture captcha answer. SmsResendObserver then
 * starts the countdown or reports that a captcha is needed. verifyLoginCode sends the typed code
 * with device, channel and activity data, adding third-party fields when an openid is given, and
 * SmsLoginObserver posts the LoginState. Each step shows loading just before its network call and
 * leaves hiding it to the observer.
 */
package com.obbetia.nirvana.login.presenter2;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.obbetia.nirvana.base.AppPkgType;
import com.obbetia.nirvana.base.MyApplication;
import com.obbetia.nirvana.base.constant.ClientTypeEnum;
import com.obbetia.nirvana.base.constant.LoginChannelCodeEnum;
import com.obbetia.nirvana.base.constant.RegisterType;
import com.obbetia.nirvana.base.constant.ThirdAccountSource;
import com.obbetia.nirvana.base.constant.TokenUsage;
import com.obbetia.nirvana.base.constant.VerifyTypeEnum;
import com.obbetia.nirvana.base.manager.AppPreferences;
import com.obbetia.nirvana.common.ChannelUtils;
import com.obbetia.nirvana.common.DeviceUtils;
import com.obbetia.nirvana.common.PhoneUtils;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.entity.request.LoginBySmsReq;
import com.obbetia.nirvana.data.net.entity.request.SmsVerifyCodeReq;
import com.obbetia.nirvana.login.R;
import com.obbetia.nirvana.login.presenter.CredentialLoginPresenter;
import com.obbetia.nirvana.login.view.SmsCodeView;

import java.util.concurrent.TimeUnit;

import lib.mvp.base.core.BasePresenter;

public class SmsLoginPresenter<V extends SmsCodeView> extends BasePresenter<V> implements  CredentialLoginPresenter<V> {
	/**
	 * This is the resend countdown length: 60 × 1 000 = 60 000 ms. SmsResendObserver pairs it with
	 * a 1 000 ms tick, which gives 60 ticks.
	 */
	static final long COUNTDOWN_MILLIS = TimeUnit.SECONDS.toMillis(60);
	private static final Long CODE_752 = 752L;


	@Override
	public void loginWithCredentials(@NonNull  String mobile, @Nullable  String captchaId, @Nullable  String captchaContent, String voiceFlag) {
		// The check runs before showLoading, so an invalid number returns with only a toast and
		// leaves no loading state to hide.
		if (!PhoneUtils.isPhoneNumber(mobile)) {
			getView().showToast(R.string.login_res_mobile_pattern_error_tip);
			return;
		}
		SmsVerifyCodeReq req = new SmsVerifyCodeReq();
		req.setMobile(mobile);
		req.setVoiceFlag(voiceFlag);
		req.setClientType(ClientTypeEnum.APP.getType());
		req.setPid(DeviceUtils.getDeviceId2(MyApplication.getInstance()));
		// The captcha fields are attached only when an answer was typed. With an empty or null
		// answer a plain code request is sent, and captchaId is dropped even if it is set.
		if (!TextUtils.isEmpty(captchaContent)) {
			req.setCaptchaType(VerifyTypeEnum.PICTURE.getType());
			req.setCaptchaContent(captchaContent);
			req.setCaptchaId(captchaId);
		}
		getView().showLoading();
		ApiClient.getInstance().getApiService().getSmsVerifyCode(ApiRequest.create(req)).subscribe(new SmsResendObserver(this, voiceFlag));
	}

	@Override
	public void verifyLoginCode(@NonNull  String mobile, @NonNull  String verificationCode, String openid, String thirdAccountType) {

		// Only emptiness is checked here; the length and format of the code are left to the
		// server.
		if (TextUtils.isEmpty(verificationCode)) {
			getView().showToast(R.string.login_res_sms_pattern_code_error_tip);
			return;
		}

		getView().showLoading();
		LoginBySmsReq loginRequest = new LoginBySmsReq();
		loginRequest.setMobile(mobile);
		loginRequest.setVerificationCode(verificationCode);
		loginRequest.setMediumType(ClientTypeEnum.APP.getType());
		loginRequest.setPid(DeviceUtils.getDeviceId2(getView().getContext()));
		loginRequest.setPidType(DeviceUtils.getDeviceIdType(MyApplication.getInstance()));
		loginRequest.setUs(ChannelUtils.getChannel(MyApplication.getInstance()));
		loginRequest.setPackageType(AppPkgType.getPkgType());
		loginRequest.setRegisterType(RegisterType.MANUAL.getValue());
		loginRequest.setActivityId(AppPreferences.getActivityId());
		loginRequest.setLoginChannelCode(LoginChannelCodeEnum.QIAN_ZHAN.getChannelCode());
		loginRequest.setSubChannelCode(LoginChannelCodeEnum.QIAN_ZHAN.getSubCode());
		loginRequest.setUsage(TokenUsage.APP.getUsage());
		/*
		 * 第三方绑定时存在
		 */
		if (!TextUtils.isEmpty(openid)) {
			// Without an openid, thirdAccountType is dropped as well, so a type without an openid
			// never reaches the server.
			loginRequest.setOpenid(openid);
			loginRequest.setThirdAccountType(thirdAccountType);
			loginRequest.setThirdAccountSource(ThirdAccountSource.APP.getValue());
		}
		// The number is stored after validation but before the reply, so a rejected code still
		// updates the remembered number.
		AppPreferences.setLastLoginMobile(mobile);
		ApiClient.getInstance().getApiService().loginBySms(ApiRequest.create(loginRequest)).subscribe(new SmsLoginObserver(this));

	}


}
