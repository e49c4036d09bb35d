/*
 * Presenter contract for logging in with a phone number, an auth code and a promoter code; only
 * the phone is marked non-null.
 */
package com.obbetia.nirvana.login.presenter;

import android.support.annotation.NonNull;

import lib.mvp.base.core.MvpPresenter;

import com.obbetia.nirvana.login.view.LoadingView;

public interface AuthCodeLoginPresenter<V extends LoadingView> extends MvpPresenter<V> {

    void loginByAuthCode(@NonNull String phone, String authCode, String promoterCode);
}
