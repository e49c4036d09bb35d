/*
 * Turns a third-party login reply into one of three outcomes after hiding loading. A usable token
 * posts a LoginState. A bare openid posts a LoginInfo that carries the openid in its token field
 * and the nickname from sendSmsCode. A reply with neither shows a fixed error toast.
 */
package com.obbetia.nirvana.login.presenter2;

import android.text.TextUtils;

import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.base.ResultObserver;
import com.obbetia.nirvana.data.net.entity.response.LoginRespEntity;
import com.obbetia.nirvana.login.model.LoginInfo;
import com.obbetia.nirvana.login.model.LoginState;

import org.greenrobot.eventbus.EventBus;

class ThirdPartyLoginObserver extends ResultObserver<LoginRespEntity> {
	SmsThirdPartyPresenter presenter;
	String nickname;

	ThirdPartyLoginObserver(SmsThirdPartyPresenter presenter, String nickname){
		this.presenter = presenter;
		this.nickname = nickname;
	}

	@Override
	public void onFinish(ApiResult<LoginRespEntity> result) {
		presenter.getView().hideLoading();
		if (ApiResult.isSuccess(result)) {
			LoginRespEntity data = result.getData();
			// The token is checked before the openid. A reply with both takes the LoginState
			// branch, while a token object with an empty token string falls through to the openid
			// check.
			if (data.getToken() != null && !TextUtils.isEmpty(data.getToken().getToken())) {
				LoginState loginState = new LoginState(data);
				EventBus.getDefault().post(loginState);
			} else if (!TextUtils.isEmpty(data.getOpenid())) {
				LoginInfo loginInfo = new LoginInfo(null, 5, 0);
				loginInfo.setToken(data.getOpenid());
				loginInfo.setNickname(nickname);
				EventBus.getDefault().post(loginInfo);
			} else {
				presenter.getView().showToast("登录异常");
			}
		} else {
			presenter.getView().showToast(result.getMsg());
		}
	}

}
