/*
 * Logs in with a mobile number and password. bindAccount records the mobile as the last one used
 * and shows loading. It then sends the password request with device id, client type and channel.
 * PwdLoginObserver hides loading and either posts a LoginState or toasts the error.
 */
package com.obbetia.nirvana.login.presenter2;

import com.obbetia.nirvana.base.MyApplication;
import com.obbetia.nirvana.base.constant.ClientTypeEnum;
import com.obbetia.nirvana.base.manager.AppPreferences;
import com.obbetia.nirvana.common.ChannelUtils;
import com.obbetia.nirvana.common.DeviceUtils;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.entity.request.LoginByPwdReq;
import com.obbetia.nirvana.login.presenter.BindAccountPresenter;

import lib.mvp.base.core.BasePresenter;
import lib.mvp.base.core.BaseView;

/**
 * 手机号加密码登录。
 */
public class PwdLoginPresenter<V extends BaseView> extends BasePresenter<V> implements BindAccountPresenter<V> {

	@Override
	public void bindAccount(String mobile, String password) {
		// The number is saved before the request is sent, so it is kept even when the login then
		// fails. Its format is not checked here.
		AppPreferences.setLastLoginMobile(mobile);
		getView().showLoading();

		LoginByPwdReq req = new LoginByPwdReq();
		req.setMobile(mobile);
		req.setClientType(ClientTypeEnum.APP.getType());
		req.setPid(DeviceUtils.getDeviceId2(MyApplication.getInstance()));
		req.setPassword(password);
		req.setUs(ChannelUtils.getChannel(MyApplication.getInstance()));
		ApiClient.getInstance().getApiService().loginByPwd(ApiRequest.create(req)).subscribe(new PwdLoginObserver(this));
	}

}
