package com.talrerix.qz.home.view;

import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.entity.response.HomeStateEntity;
import com.obbetia.nirvana.data.net.entity.response.LoanProductResponse;
import com.obbetia.nirvana.data.net.entity.response.ShowInfoEntity;

import lib.mvp.base.core.MvpView;

import java.util.List;

/**
 * 首页
 */
public interface HomeView extends MvpView {

    /**
     * Banners, float icon, animation and popups of the home page.
     */
    void showShowInfo(List<ShowInfoEntity> data);

    /**
     * The outcome of a home state request, failed ones included.
     */
    void showHomeState(ApiResult<HomeStateEntity> result);

    void showLoanProducts(LoanProductResponse response);
}
