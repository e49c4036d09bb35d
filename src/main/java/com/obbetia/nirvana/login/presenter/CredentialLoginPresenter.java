/*
 * Presenter contract with two login paths, each taking a phone, credential, promoter code and
 * login type. loginWithCredentials allows a null credential, while verifyLoginCode requires one.
 */
package com.obbetia.nirvana.login.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import lib.mvp.base.core.MvpPresenter;

import com.obbetia.nirvana.login.view.SmsCodeView;

public interface CredentialLoginPresenter<V extends SmsCodeView> extends MvpPresenter<V> {

    /**
     * 使用凭证登录
     */
    void loginWithCredentials(@NonNull String phone, @Nullable String credential, @Nullable String promoterCode, String loginType);

    /**
     * 校验验证码并登录
     */
    void verifyLoginCode(@NonNull String phone, @NonNull String credential, String promoterCode, String loginType);
}
