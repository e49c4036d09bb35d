package com.talrerix.qz.main.contract;

import lib.mvp.base.core.MvpPresenter;
import lib.mvp.base.core.MvpView;

/**
 * describe : 启动页
 */
public interface LaunchPresenter<V extends MvpView> extends MvpPresenter<V> {

    /**
     * 加载启动图
     */
    void loadLaunchImage();

    /**
     * 加载开屏广告信息
     */
    void loadSplashInfo();

    /**
     * 加载全局配置项
     */
    void loadGlobalSettings();

    /**
     * 加载Gps上传开关
     */
    void loadGpsSwitch();
}
