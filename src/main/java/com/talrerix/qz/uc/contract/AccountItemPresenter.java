package com.talrerix.qz.uc.contract;

import com.talrerix.qz.uc.view.AccountItemView;

import lib.mvp.base.core.MvpPresenter;

public interface AccountItemPresenter<V extends AccountItemView> extends MvpPresenter<V> {

    void loadAccountItems(String thirdAccountType);

    void unbind(String thirdAccountType, String unionId);

    /**
     * @param params the unbind request as JSON, as kept for a retry after login
     */
    void unbindAccount(String thirdAccountType, String params);
}
