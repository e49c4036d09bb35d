package com.talrerix.qz.uc.view;

import com.obbetia.nirvana.data.net.entity.response.BindAccountItemEntity;

import lib.mvp.base.core.MvpView;

import java.util.List;

public interface AccountItemView extends MvpView {

    /**
     * 某一类型下已绑定的第三方帐号
     */
    void showAccountItems(List<BindAccountItemEntity> accounts);
}
