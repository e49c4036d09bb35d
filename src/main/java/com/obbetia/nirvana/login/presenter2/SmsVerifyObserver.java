/*
 * hideLoading runs before any branch, so every reply closes the loading state. On success the
 * picture-check flag chooses between dismissLoading and the phone tip. A failed request only
 * toasts the server message.
 */
package com.obbetia.nirvana.login.presenter2;

import com.obbetia.nirvana.base.constant.CommonOptionEnum;
import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.base.ResultObserver;
import com.obbetia.nirvana.data.net.entity.response.SmsCodeResponse;

/**
 * Handles SMS-code replies for SmsVerifyPresenter. The phone is passed to showTip only when
 * no picture captcha is required.
 */
class SmsVerifyObserver extends ResultObserver<SmsCodeResponse> {
	SmsVerifyPresenter presenter;
	String phone;

	SmsVerifyObserver(SmsVerifyPresenter presenter, String phone){
		this.presenter = presenter;
		this.phone = phone;
	}

	@Override
	public void onFinish(ApiResult<SmsCodeResponse> result) {
		presenter.getView().hideLoading();
		if (ApiResult.isSuccess(result)) {
			// A null flag counts as no picture check, because equals is called on the YES value.
			if (CommonOptionEnum.YES.getValue().equals(result.getData().getNeedValidatePic())) {
				presenter.getView().dismissLoading();
			} else {
				presenter.getView().showTip(phone);
			}
		} else {
			presenter.getView().showToast(result.getMsg());
		}

	}
}
