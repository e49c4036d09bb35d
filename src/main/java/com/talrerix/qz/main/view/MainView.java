package com.talrerix.qz.main.view;

import lib.mvp.base.core.BaseView;

import com.obbetia.nirvana.data.net.entity.response.RenMaiWindowInfoEntity;

/**
 * describe : 首页
 */
public interface MainView extends BaseView {

    /**
     * 显示弹框
     * @param entity
     */
    void showRenMaiWindow(RenMaiWindowInfoEntity entity);
}
