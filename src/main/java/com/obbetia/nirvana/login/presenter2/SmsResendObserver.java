/*
 * Handles the SMS code reply for SmsLoginPresenter. Loading is hidden first. On success, a reply
 * that needs a picture check passes voiceFlag to showError; any other reply starts the 60 000 ms
 * countdown with 1 000 ms ticks. A failure toasts the server message.
 */
package com.obbetia.nirvana.login.presenter2;

import com.obbetia.nirvana.base.constant.CommonOptionEnum;
import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.base.ResultObserver;
import com.obbetia.nirvana.data.net.entity.response.SmsCodeResponse;

import java.util.concurrent.TimeUnit;

class SmsResendObserver extends ResultObserver<SmsCodeResponse> {
	SmsLoginPresenter<?> presenter;
	String voiceFlag;

	SmsResendObserver(SmsLoginPresenter<?> presenter, String voiceFlag) {
		this.presenter = presenter;
		this.voiceFlag = voiceFlag;
	}

	@Override
	public void onFinish(ApiResult<SmsCodeResponse> result) {
		presenter.getView().hideLoading();
		if (ApiResult.isSuccess(result)) {
			// A null flag takes the countdown branch, because equals is called on the YES value
			// and not on the flag.
			if (CommonOptionEnum.YES.getValue().equals(result.getData().getNeedValidatePic())) {
				presenter.getView().showError(voiceFlag);
			} else {
				presenter.getView().updateCountdown(SmsLoginPresenter.COUNTDOWN_MILLIS, TimeUnit.SECONDS.toMillis(1));
			}
		} else {
			presenter.getView().showToast(result.getMsg());
		}
	}
}
