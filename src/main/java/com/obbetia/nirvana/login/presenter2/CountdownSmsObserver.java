/*
 * Handles the reply to an SMS code request for SmsLoginPresenter2. Loading is hidden first on
 * every outcome. On success, a reply that asks for a picture check passes the phone to showError,
 * and any other reply starts a countdown that ticks once per second. A failure shows the server
 * message as a toast.
 */
package com.obbetia.nirvana.login.presenter2;

import com.obbetia.nirvana.base.constant.CommonOptionEnum;
import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.base.ResultObserver;
import com.obbetia.nirvana.data.net.entity.response.SmsCodeResponse;

import java.util.concurrent.TimeUnit;

class CountdownSmsObserver extends ResultObserver<SmsCodeResponse> {
	SmsLoginPresenter2 presenter;
	String phone;

	CountdownSmsObserver(SmsLoginPresenter2 presenter, String phone){
		this.presenter = presenter;
		this.phone = phone;
	}

	@Override
	public void onFinish(ApiResult<SmsCodeResponse> result) {
		presenter.getView().hideLoading();
		if (ApiResult.isSuccess(result)) {
			if (CommonOptionEnum.YES.getValue().equals(result.getData().getNeedValidatePic())) {
				presenter.getView().showError(phone);
			} else {
				presenter.getView().updateCountdown(SmsLoginPresenter2.COUNTDOWN_MILLIS, TimeUnit.SECONDS.toMillis(1));
			}
		} else {
			presenter.getView().showToast(result.getMsg());
		}

	}
}
