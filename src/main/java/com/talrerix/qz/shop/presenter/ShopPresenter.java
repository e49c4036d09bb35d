/*
 * Presenter contract whose one call fetches a shop token for a ShopView.
 */
package com.talrerix.qz.shop.presenter;

import lib.mvp.base.core.MvpPresenter;

import com.talrerix.qz.shop.view.ShopView;

public interface ShopPresenter<T extends ShopView> extends MvpPresenter<T> {
    void loadShopWithToken(String page);
}
