package com.obbetia.nirvana.login.presenter2;

import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.base.ResultObserver;
import com.obbetia.nirvana.data.net.entity.response.LoginRespEntity;
import com.obbetia.nirvana.login.model.LoginState;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the flash login reply. Nothing here hides loading, and FlashLoginPresenterImpl never
 * shows it.
 */
class FlashLoginObserver extends ResultObserver<LoginRespEntity> {
	FlashLoginPresenterImpl presenter;

	FlashLoginObserver(FlashLoginPresenterImpl presenter){
		this.presenter = presenter;
	}
	@Override
	public void onFinish(ApiResult<LoginRespEntity> result) {
		// Runs before the result check, so it happens on success and failure alike.
		com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
		if (ApiResult.isSuccess(result)) {
			LoginState loginState = new LoginState(result.getData());
			// Only this observer sets the login status explicitly, to 1.
			loginState.setLoginStatus(1);
			// Sticky: LoginActivity lies stopped under the carrier's page and takes it when it
			// comes back (its subscriber is sticky).
			EventBus.getDefault().postSticky(loginState);
		} else {
			presenter.getView().showToast(result.getMsg());
		}

	}

}
