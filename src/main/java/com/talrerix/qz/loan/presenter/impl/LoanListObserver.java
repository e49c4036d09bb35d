/*
 * Handles the loan list response: it hides the loading state, then shows either the finished or
 * the in-progress list, depending on the requested type. After that it asks the presenter for the
 * promotional info, passing whether the shown list was empty. On failure it shows the server
 * message instead. Subscribing cancels the previous list, info and guide requests, since those
 * belong to the earlier list.
 */
package com.talrerix.qz.loan.presenter.impl;

import com.obbetia.nirvana.common.CollectionUtils;
import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.base.ResultObserver;
import com.obbetia.nirvana.data.net.entity.response.LoanListEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * describe : 记录列表 请求结果回调
 */
class LoanListObserver extends ResultObserver<LoanListEntity> {

    final LoanListPresenterImpl presenter;
    /**
     * Requested list type; 0 selects the finished list with an empty description, and any other
     * value selects the in-progress list with its description.
     */
    final int finish;

    LoanListObserver(LoanListPresenterImpl presenter, int finish) {
        this.presenter = presenter;
        this.finish = finish;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        //取消前面的请求
        presenter.dispose(presenter.listDisposable);
        presenter.dispose(presenter.showInfoDisposable);
        presenter.dispose(presenter.guideDisposable);
        presenter.listDisposable = d;
    }

    @Override
    public void onFinish(ApiResult<LoanListEntity> result) {
        presenter.getView().hideLoading();

        if (ApiResult.isSuccess(result)) {
            LoanListEntity data = result.getData();
            List<LoanListEntity.LoanItemEntity> list;

            //分辨当前是 还款记录/还款中
            if (finish == 0) {
                list = data.getFinishList();
                presenter.getView().showList(list, "");
            } else {
                list = data.getProcessList();
                presenter.getView().showList(list, data.getProcessDescription());
            }

            //请求广告信息，并告知记录列表是否为空
            presenter.loadShowInfo(CollectionUtils.isEmpty(list));
        } else {
            presenter.getView().showMessage(result.getMsg());
        }
    }
}
