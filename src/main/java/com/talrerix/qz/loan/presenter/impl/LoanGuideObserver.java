/*
 * Receives the guide request's result and hands its data to the presenter's view. On subscribe it
 * cancels any earlier guide request still running and stores the new handle in the presenter, so
 * only the latest guide response can reach the view.
 */
package com.talrerix.qz.loan.presenter.impl;

import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.base.ResultObserver;
import com.obbetia.nirvana.data.net.entity.response.LoanListGuideEntity;

import io.reactivex.disposables.Disposable;

/**
 * describe : 使用指引 请求结果回调
 */
class LoanGuideObserver extends ResultObserver<LoanListGuideEntity> {

    final LoanListPresenterImpl presenter;

    LoanGuideObserver(LoanListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        presenter.dispose(presenter.guideDisposable);
        presenter.guideDisposable = d;
    }

    @Override
    public void onFinish(ApiResult<LoanListGuideEntity> result) {
        presenter.getView().showGuide(result.getData());
    }
}
