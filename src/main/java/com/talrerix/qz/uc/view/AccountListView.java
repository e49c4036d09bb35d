package com.talrerix.qz.uc.view;

import com.obbetia.nirvana.data.net.entity.response.BindAccountResponse;

import lib.mvp.base.core.MvpView;

import java.util.List;

public interface AccountListView extends MvpView {

    /**
     * 第三方帐号类型及其绑定状态
     */
    void showAccountList(List<BindAccountResponse> accounts);
}
