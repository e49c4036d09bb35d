package com.talrerix.qz.main.view;

import lib.mvp.base.core.BaseView;

import com.obbetia.nirvana.data.net.entity.response.ShowInfoEntity;

/**
 * describe : 启动页
 */
public interface LaunchView extends BaseView {

    /**
     * 展示开屏广告信息
     * @param showInfoEntity
     */
    void showSplash(ShowInfoEntity showInfoEntity);
}
