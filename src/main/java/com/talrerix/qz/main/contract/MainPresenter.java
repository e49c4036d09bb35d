package com.talrerix.qz.main.contract;

import lib.mvp.base.core.MvpPresenter;

import com.talrerix.qz.main.view.MainView;

/**
 * describe : 首页
 */
public interface MainPresenter<V extends MainView> extends MvpPresenter<V> {

    /**
     * 加载弹框
     */
    void loadPopup();

    /**
     * 获取Banner
     */
    void loadBanner();

    /**
     * 版本升级信息
     */
    void getVersion();

    /**
     * 用户信息
     */
    void loadUserInfo();

    /**
     * 获取红点
     */
    void loadRedPoints();
}
