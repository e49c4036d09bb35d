/*
 * Requests an SMS code for a phone and reports progress on a LoadingView. The number is validated,
 * and a picture captcha answer is attached when one is present. Loading is then shown, and the
 * reply goes to SmsVerifyObserver together with the mobile so the view can show it in a tip.
 */
package com.obbetia.nirvana.login.presenter2;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.obbetia.nirvana.base.MyApplication;
import com.obbetia.nirvana.base.constant.ClientTypeEnum;
import com.obbetia.nirvana.base.constant.VerifyTypeEnum;
import com.obbetia.nirvana.common.DeviceUtils;
import com.obbetia.nirvana.common.PhoneUtils;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.entity.request.SmsVerifyCodeReq;
import com.obbetia.nirvana.login.R;
import com.obbetia.nirvana.login.presenter.AuthCodeLoginPresenter;
import com.obbetia.nirvana.login.view.LoadingView;

import lib.mvp.base.core.BasePresenter;

public class SmsVerifyPresenter extends BasePresenter<LoadingView> implements AuthCodeLoginPresenter<LoadingView> {
	/**
	 * 发送验证码
	 */
	@Override
	public void loginByAuthCode(@NonNull  String mobile, String captchaId, String captchaContent) {
		// The number is validated before showLoading, so the early return leaves no loading state
		// open.
		if (!PhoneUtils.isPhoneNumber(mobile)) {
			getView().showToast(R.string.login_res_mobile_pattern_error_tip);
			return;
		}
		SmsVerifyCodeReq request = new SmsVerifyCodeReq();
		request.setMobile(mobile);
		request.setClientType(ClientTypeEnum.APP.getType());
		request.setPid(DeviceUtils.getDeviceId2(MyApplication.getInstance()));
		// Only a non-empty captchaContent adds the captcha fields, so a captchaId on its own is
		// never sent.
		if (!TextUtils.isEmpty(captchaContent)) {
			request.setCaptchaType(VerifyTypeEnum.PICTURE.getType());
			request.setCaptchaContent(captchaContent);
			request.setCaptchaId(captchaId);
		}
		getView().showLoading();
		ApiClient.getInstance().getApiService().getSmsVerifyCode(ApiRequest.create(request)).subscribe(new SmsVerifyObserver(this, mobile));
	}


}
