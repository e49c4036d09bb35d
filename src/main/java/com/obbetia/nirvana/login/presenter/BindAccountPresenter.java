/*
 * Presenter contract that binds an account using a phone number and an SMS code.
 */
package com.obbetia.nirvana.login.presenter;

import lib.mvp.base.core.MvpPresenter;
import lib.mvp.base.core.MvpView;

public interface BindAccountPresenter<V extends MvpView> extends MvpPresenter<V> {

    void bindAccount(String phoneNo, String smsCode);
}
