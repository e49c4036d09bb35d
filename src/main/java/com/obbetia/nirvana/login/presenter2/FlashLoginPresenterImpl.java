/*
 * Builds the one-tap login request from the flash data passed in, plus this device's id and id
 * type, its channel and its package type. It also sets fixed values for app client, manual
 * registration, channel codes and token usage. The request is sent and the reply goes to
 * FlashLoginObserver, which closes the auth page, then posts a sticky login state or toasts the
 * error.
 */
package com.obbetia.nirvana.login.presenter2;

import com.obbetia.nirvana.base.AppPkgType;
import com.obbetia.nirvana.base.MyApplication;
import com.obbetia.nirvana.base.constant.ClientTypeEnum;
import com.obbetia.nirvana.base.constant.LoginChannelCodeEnum;
import com.obbetia.nirvana.base.constant.RegisterType;
import com.obbetia.nirvana.base.constant.TokenUsage;
import com.obbetia.nirvana.common.ChannelUtils;
import com.obbetia.nirvana.common.DeviceUtils;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.entity.request.LoginByFlashReq;
import com.obbetia.nirvana.login.presenter.FlashLoginPresenter;
import com.obbetia.nirvana.login.view.BaseLoginView;

import lib.mvp.base.core.BasePresenter;

public class FlashLoginPresenterImpl extends BasePresenter<BaseLoginView> implements FlashLoginPresenter<BaseLoginView> {

	/**
	 * 秒验登录
	 */
	@Override
	public void loginByFlash(LoginByFlashReq.FlashData data) {

		LoginByFlashReq req = new LoginByFlashReq();
		req.setMediumType(ClientTypeEnum.APP.getType());
		req.setPid(DeviceUtils.getDeviceId2(MyApplication.getInstance()));
		req.setPidType(DeviceUtils.getDeviceIdType(MyApplication.getInstance()));
		req.setUs(ChannelUtils.getChannel(MyApplication.getInstance()));
		req.setPackageType(AppPkgType.getPkgType());
		req.setRegisterType(RegisterType.MANUAL.getValue());
		req.setLoginChannelCode(LoginChannelCodeEnum.QIAN_ZHAN.getChannelCode());
		req.setSubChannelCode(LoginChannelCodeEnum.QIAN_ZHAN.getSubCode());
		req.setUsage(TokenUsage.APP.getUsage());
		req.setFlashData(data);
		// No loading state is shown before this call, and FlashLoginObserver hides none. The
		// observer keeps this presenter only to reach the view for error toasts.
		ApiClient.getInstance().getApiService().loginByFlash(ApiRequest.create(req)).subscribe(new FlashLoginObserver(this));
	}
}
