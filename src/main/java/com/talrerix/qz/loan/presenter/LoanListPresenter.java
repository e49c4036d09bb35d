package com.talrerix.qz.loan.presenter;

import lib.mvp.base.core.MvpPresenter;

import com.talrerix.qz.loan.view.LoanListView;

/**
 * describe : 记录列表
 */
public interface LoanListPresenter<V extends LoanListView> extends MvpPresenter<LoanListView> {

    /**
     * 加载 列表
     *
     * @param finish 列表类型
     */
    void loadList(int finish);
}
