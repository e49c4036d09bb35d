/*
 * Serves a view that can either request an SMS code for a phone or log in with a third-party code.
 * loginByPhone validates the number, optionally adds a picture captcha, and sends the reply to
 * SmsSendObserver together with the mobile. sendSmsCode sends no SMS: it posts the given code to
 * the third-party login endpoint and passes the nickname to ThirdPartyLoginObserver. That observer
 * uses the nickname only when the server returns an openid instead of a token.
 */
package com.obbetia.nirvana.login.presenter2;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.obbetia.nirvana.base.MyApplication;
import com.obbetia.nirvana.base.constant.ClientTypeEnum;
import com.obbetia.nirvana.base.constant.ThirdAccountSource;
import com.obbetia.nirvana.base.constant.VerifyTypeEnum;
import com.obbetia.nirvana.common.DeviceUtils;
import com.obbetia.nirvana.common.PhoneUtils;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.entity.request.SmsVerifyCodeReq;
import com.obbetia.nirvana.data.net.entity.request.ThirdPartyLoginReq;
import com.obbetia.nirvana.login.R;
import com.obbetia.nirvana.login.presenter.PhoneLoginPresenter;
import com.obbetia.nirvana.login.view.LoginResultView;

import lib.mvp.base.core.BasePresenter;

public class SmsThirdPartyPresenter extends BasePresenter<LoginResultView> implements PhoneLoginPresenter<LoginResultView> {


	@Override
	public void loginByPhone(@NonNull String mobile, String captchaId, String captchaContent) {
		// The number is rejected before showLoading, so a bad number leaves no loading state open.
		if (!PhoneUtils.isPhoneNumber(mobile)) {
			getView().showToast(R.string.login_res_mobile_pattern_error_tip);
			return;
		}
		SmsVerifyCodeReq request = new SmsVerifyCodeReq();
		request.setMobile(mobile);
		if (!TextUtils.isEmpty(captchaContent)) {
			request.setCaptchaContent(captchaContent);
			request.setCaptchaId(captchaId);
			request.setCaptchaType(VerifyTypeEnum.PICTURE.getType());
		}
		request.setClientType(ClientTypeEnum.APP.getType());
		request.setPid(DeviceUtils.getDeviceId2(MyApplication.getInstance()));
		getView().showLoading();
		ApiClient.getInstance().getApiService().getSmsVerifyCode(ApiRequest.create(request)).subscribe(new SmsSendObserver(this, mobile));
	}

	/**
	 * 第三方登录操作
	 */
	@Override
	public void sendSmsCode(String code, String nickname) {

		// Neither the code nor the nickname is checked. Only the code and the fixed account source
		// go into the request.
		getView().showLoading();
		ThirdPartyLoginReq thirdPartyLoginReq = new ThirdPartyLoginReq();
		thirdPartyLoginReq.setThirdAccountSource(ThirdAccountSource.APP.getValue());
		thirdPartyLoginReq.setCode(code);
		ApiClient.getInstance().getApiService().loginByThirdParty(ApiRequest.create(thirdPartyLoginReq)).subscribe(new ThirdPartyLoginObserver(this, nickname));
	}


}
