/*
 * Receives the password login reply for PwdLoginPresenter. hideLoading runs first, so success and
 * failure both end the loading state. Success posts a new, non-sticky LoginState on the default
 * EventBus, and failure shows the server message.
 */
package com.obbetia.nirvana.login.presenter2;

import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.base.ResultObserver;
import com.obbetia.nirvana.data.net.entity.response.LoginRespEntity;
import com.obbetia.nirvana.login.model.LoginState;

import org.greenrobot.eventbus.EventBus;

class PwdLoginObserver extends ResultObserver<LoginRespEntity> {
	PwdLoginPresenter<?> presenter;

	PwdLoginObserver(PwdLoginPresenter<?> presenter) {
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
