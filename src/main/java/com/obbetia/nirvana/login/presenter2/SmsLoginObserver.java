/*
 * Handles the SMS login reply for SmsLoginPresenter. Loading is closed first so no branch leaves
 * it open. A success posts a LoginState on the default EventBus, and a failure toasts the server
 * message.
 */
package com.obbetia.nirvana.login.presenter2;

import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.base.ResultObserver;
import com.obbetia.nirvana.data.net.entity.response.LoginRespEntity;
import com.obbetia.nirvana.login.model.LoginState;

import org.greenrobot.eventbus.EventBus;

class SmsLoginObserver extends ResultObserver<LoginRespEntity> {
	SmsLoginPresenter<?> presenter;

	SmsLoginObserver(SmsLoginPresenter<?> presenter){
		this.presenter = presenter;
	}

	@Override
	public void onFinish(ApiResult<LoginRespEntity> result) {
		presenter.getView().hideLoading();
		if (ApiResult.isSuccess(result)) {
			LoginState loginState = new LoginState(result.getData());
			EventBus.getDefault().post(loginState);
		} else {
			presenter.getView().showToast(result.getMsg());
		}
	}

}
