/*
 * Handles the SMS code reply for SmsThirdPartyPresenter. After loading is hidden, a reply that
 * needs a picture check calls onLoginSuccess. Any other reply posts the phone on EventBus as a
 * LoginInfo whose status comes from the registered flag. Failures show the server message.
 */
package com.obbetia.nirvana.login.presenter2;

import com.obbetia.nirvana.base.constant.CommonOptionEnum;
import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.base.ResultObserver;
import com.obbetia.nirvana.data.net.entity.response.SmsCodeResponse;
import com.obbetia.nirvana.login.model.LoginInfo;

import org.greenrobot.eventbus.EventBus;

class SmsSendObserver extends ResultObserver<SmsCodeResponse> {
	SmsThirdPartyPresenter presenter;
	String phone;

	SmsSendObserver(SmsThirdPartyPresenter presenter, String phone){
		this.presenter = presenter;
		this.phone = phone;
	}

	@Override
	public void onFinish(ApiResult<SmsCodeResponse> result) {
		presenter.getView().hideLoading();
		if (ApiResult.isSuccess(result)) {
			if (CommonOptionEnum.YES.getValue().equals(result.getData().getNeedValidatePic())) {
				presenter.getView().onLoginSuccess();
			} else {
				// A registered flag equal to YES gives status 1; any other value, null included,
				// gives 4.
				int status = CommonOptionEnum.YES.getValue().equals(result.getData().getUserRegistered()) ? 1 : 4;
				LoginInfo loginInfo = new LoginInfo(phone, status, 1);
				EventBus.getDefault().post(loginInfo);
			}
		} else {
			presenter.getView().showToast(result.getMsg());
		}

	}
}
