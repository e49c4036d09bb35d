package com.talrerix.qz.shop.presenter;

import lib.mvp.core.base.IPresenter;

import com.talrerix.qz.shop.view.ShopView;

public interface ShopPresenter<T extends ShopView> extends IPresenter<T> {
    void loadShopWithToken(String page);
}
