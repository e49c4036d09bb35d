/*
 * Presenter contract that sends an SMS code for a phone and type, and logs in with phone, SMS code
 * and promoter code, reporting to a LoginResultView.
 */
package com.obbetia.nirvana.login.presenter;

import android.support.annotation.NonNull;

import lib.mvp.base.core.MvpPresenter;

import com.obbetia.nirvana.login.view.LoginResultView;

public interface PhoneLoginPresenter<V extends LoginResultView> extends MvpPresenter<V> {

    /**
     * 登录
     */
    void loginByPhone(@NonNull String phone, String smsCode, String promoterCode);

    /**
     * 发送短信验证码
     */
    void sendSmsCode(String phone, String type);

}
