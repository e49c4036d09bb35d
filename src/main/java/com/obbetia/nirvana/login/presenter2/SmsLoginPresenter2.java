/*
 * Drives the SMS login screen through two network calls: one asks the server to send a
 * verification code to a phone number, optionally with a picture captcha answer, and the other
 * logs in with the received code plus device, channel and optional third-party account data. Each
 * call checks its input, shows the view's loading state, builds a request object and hands the
 * response to an observer that takes this presenter. A view must be attached, since both methods
 * call getView() before sending the request.
 */
package com.obbetia.nirvana.login.presenter2;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.obbetia.nirvana.base.AppPkgType;
import com.obbetia.nirvana.base.MyApplication;
import com.obbetia.nirvana.base.constant.ClientTypeEnum;
import com.obbetia.nirvana.base.constant.LoginChannelCodeEnum;
import com.obbetia.nirvana.base.constant.RegisterType;
import com.obbetia.nirvana.base.constant.ThirdAccountSource;
import com.obbetia.nirvana.base.constant.TokenUsage;
import com.obbetia.nirvana.base.constant.VerifyTypeEnum;
import com.obbetia.nirvana.base.manager.AppPreferences;
import com.obbetia.nirvana.common.ChannelUtils;
import com.obbetia.nirvana.common.DeviceUtils;
import com.obbetia.nirvana.common.PhoneUtils;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.entity.request.LoginBySmsReq;
import com.obbetia.nirvana.data.net.entity.request.SmsVerifyCodeReq;
import com.obbetia.nirvana.login.R;
import com.obbetia.nirvana.login.presenter.CredentialLoginPresenter;
import com.obbetia.nirvana.login.view.SmsCodeView;

import java.util.concurrent.TimeUnit;

import lib.mvp.base.core.BasePresenter;

public class SmsLoginPresenter2 extends BasePresenter<SmsCodeView> implements CredentialLoginPresenter<SmsCodeView> {
    /**
     * Sixty seconds in milliseconds, 60000; package-visible so classes in this package can read
     * it.
     */
    static final long COUNTDOWN_MILLIS = TimeUnit.SECONDS.toMillis(60);

    @Override
    public void loginWithCredentials(@NonNull String number, @Nullable String verifyType,
                                     @Nullable String verifyCode, String extras) {
        // An invalid number stops here with a toast, before any loading state or request.
        if (!PhoneUtils.isPhoneNumber(number)) {
            getView().showToast(R.string.login_res_mobile_pattern_error_tip);
            return;
        }
        SmsVerifyCodeReq req = new SmsVerifyCodeReq();
        req.setMobile(number);
        // extras goes out as the voice flag and is also handed to CountdownSmsObserver below.
        req.setVoiceFlag(extras);
        req.setClientType(ClientTypeEnum.APP.getType());
        req.setPid(DeviceUtils.getDeviceId2(MyApplication.getInstance()));
        // Captcha fields are sent only when a captcha answer is given; verifyType then serves as
        // the captcha id.
        if (!TextUtils.isEmpty(verifyCode)) {
            req.setCaptchaType(VerifyTypeEnum.PICTURE.getType());
            req.setCaptchaContent(verifyCode);
            req.setCaptchaId(verifyType);
        }
        getView().showLoading();
        ApiClient.getInstance().getApi().getSmsVerifyCode(ApiRequest.create(req))
                .subscribe(new CountdownSmsObserver(this, extras));
    }

    @Override
    public void verifyLoginCode(@NonNull String number, @NonNull String code, String openid, String type) {
        // Only emptiness is checked here; the code's format is left to the server.
        if (TextUtils.isEmpty(code)) {
            getView().showToast(R.string.login_res_sms_pattern_code_error_tip);
            return;
        }
        getView().showLoading();
        LoginBySmsReq reqData = new LoginBySmsReq();
        reqData.setMobile(number);
        reqData.setVerificationCode(code);
        reqData.setMediumType(ClientTypeEnum.APP.getType());
        reqData.setPid(DeviceUtils.getDeviceId2(getView().getContext()));
        reqData.setPidType(DeviceUtils.getDeviceIdType(MyApplication.getInstance()));
        reqData.setUs(ChannelUtils.getChannel(MyApplication.getInstance()));
        reqData.setPackageType(AppPkgType.getPkgType());
        reqData.setRegisterType(RegisterType.MANUAL.getValue());// 是否是注册
        reqData.setActivityId(AppPreferences.getActivityId());
        reqData.setLoginChannelCode(LoginChannelCodeEnum.QIAN_ZHAN.getChannelCode());// 登陆渠道code
        reqData.setSubChannelCode(LoginChannelCodeEnum.QIAN_ZHAN.getSubCode());
        reqData.setUsage(TokenUsage.APP.getUsage());
        // Third-party fields are sent only with a non-empty openid; otherwise type is ignored.
        if (!TextUtils.isEmpty(openid)) {
            reqData.setOpenid(openid);// 第三方登陆openid
            reqData.setThirdAccountType(type);// 第三方登陆渠道
            reqData.setThirdAccountSource(ThirdAccountSource.APP.getValue());// 设备来源
        }
        // The number is stored before the request is sent, so it is kept even when login fails.
        AppPreferences.setLastLoginMobile(number);
        ApiClient.getInstance().getApi().loginBySms(ApiRequest.create(reqData))
                .subscribe(new LoginObserver(this));
    }


}
