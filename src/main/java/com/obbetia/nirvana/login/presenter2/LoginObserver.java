/*
 * Handles a login reply for SmsLoginPresenter2. Loading is hidden before the branch, so both
 * outcomes close it. A success is wrapped in a LoginState and posted on the default EventBus as a
 * plain, non-sticky event. A failure toasts the server message.
 */
package com.obbetia.nirvana.login.presenter2;

import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.base.ResultObserver;
import com.obbetia.nirvana.data.net.entity.response.LoginRespEntity;
import com.obbetia.nirvana.login.model.LoginState;

import org.greenrobot.eventbus.EventBus;

class LoginObserver extends ResultObserver<LoginRespEntity> {
	SmsLoginPresenter2 presenter;

	LoginObserver(SmsLoginPresenter2 presenter){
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
