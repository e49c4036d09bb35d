/*
 * Handles the promotional info response for the loan list. On success it shows the first entry, or
 * null when the list is empty. When no entries came back and the loan list was also empty, it
 * starts the guide request. Subscribing cancels any earlier info request.
 */
package com.talrerix.qz.loan.presenter.impl;

import com.obbetia.nirvana.common.CollectionUtils;
import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.base.ResultObserver;
import com.obbetia.nirvana.data.net.entity.response.ShowInfoEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * describe : 广告信息 请求结果回调
 */
class ShowInfoObserver extends ResultObserver<List<ShowInfoEntity>> {

    final LoanListPresenterImpl presenter;
    final boolean showWhenEmpty;

    ShowInfoObserver(LoanListPresenterImpl presenter, boolean showWhenEmpty) {
        this.presenter = presenter;
        this.showWhenEmpty = showWhenEmpty;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        presenter.dispose(presenter.showInfoDisposable);
        presenter.showInfoDisposable = d;
    }

    @Override
    public void onFinish(ApiResult<List<ShowInfoEntity>> result) {
        if (ApiResult.isSuccess(result)) {
            List<ShowInfoEntity> data = result.getData();
            ShowInfoEntity showInfoEntity =CollectionUtils.isEmpty(data)? null : data.get(0);
            presenter.getView().showInfo(showInfoEntity);
        }

        //若没有广告信息，并且记录列表为空，就去请求使用指引
        if (CollectionUtils.isEmpty(result.getData()) && showWhenEmpty) {
            presenter.loadGuide();
        }
    }
}
