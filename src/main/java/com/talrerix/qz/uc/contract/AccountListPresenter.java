/*
 * Contract for a presenter that loads the list of third-party accounts and binds or unbinds one
 * account by its type.
 */
package com.talrerix.qz.uc.contract;

import com.talrerix.qz.uc.view.AccountListView;

import lib.mvp.base.core.MvpPresenter;

public interface AccountListPresenter<V extends AccountListView> extends MvpPresenter<V> {

    void loadAccountList();

    /**
     * @param thirdType 第三方帐号类型
     * @param code      第三方授权码
     */
    void bindAccount(String thirdType, String code);

    void unbindAccount(String thirdType);
}
