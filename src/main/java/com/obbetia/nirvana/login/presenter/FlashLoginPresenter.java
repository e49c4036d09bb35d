/*
 * Presenter contract for flash login that takes a LoginByFlashReq.FlashData payload and reports to
 * a BaseLoginView.
 */
package com.obbetia.nirvana.login.presenter;

import lib.mvp.base.core.MvpPresenter;

import com.obbetia.nirvana.data.net.entity.request.LoginByFlashReq;
import com.obbetia.nirvana.login.view.BaseLoginView;

public interface FlashLoginPresenter<V extends BaseLoginView> extends MvpPresenter<V> {

    /**
     * 闪验登录
     */
    void loginByFlash(LoginByFlashReq.FlashData flashData);
}
