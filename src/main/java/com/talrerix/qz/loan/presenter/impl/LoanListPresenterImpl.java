/*
 * Drives the loan record screen. loadList starts the list request, whose observer then calls
 * loadShowInfo, whose observer may call loadGuide. The three Disposable fields are shared with
 * those observers. Each observer cancels and replaces its field when a new request subscribes, so
 * at most one live request of each kind remains.
 */
package com.talrerix.qz.loan.presenter.impl;

import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.base.NoBody;
import com.obbetia.nirvana.data.net.entity.request.LoanListReq;
import com.obbetia.nirvana.data.net.entity.request.ShowInfoReq;

import com.talrerix.qz.loan.presenter.LoanListPresenter;
import com.talrerix.qz.loan.view.LoanListView;

import io.reactivex.disposables.Disposable;

import lib.mvp.base.core.BasePresenter;

/**
 * describe : 借款记录列表
 */
public class LoanListPresenterImpl extends BasePresenter<LoanListView>
        implements LoanListPresenter<LoanListView> {

    /**
     * Written by the observers in onSubscribe; package-private so they can read and replace these
     * handles.
     */
    Disposable listDisposable;
    Disposable showInfoDisposable;
    Disposable guideDisposable;

    public LoanListPresenterImpl() {
    }

    @Override
    public void loadList(int finish) {
        getView().showLoading();

        LoanListReq request = new LoanListReq();
        request.setFinish(finish);

        ApiClient.getInstance().getApiService().getLoanList(ApiRequest.create(request))
                .subscribe(new LoanListObserver(this, finish));
    }

    /**
     * 加载 广告信息
     *
     * @param showWhenEmpty 记录列表是否为空，为空且无广告信息时加载使用指引
     */
    void loadShowInfo(boolean showWhenEmpty) {
        ShowInfoReq request = new ShowInfoReq();
        // Stage 25 and type 1 are fixed request values sent unchanged on every call.
        request.setStage(25);
        request.setType(1);

        ApiClient.getInstance().getApiService().getShowInfo(ApiRequest.create(request))
                .subscribe(new ShowInfoObserver(this, showWhenEmpty));
    }

    /**
     * 加载 使用指引
     */
    final void loadGuide() {
        ApiClient.getInstance().getApiService().getLoanListGuide(ApiRequest.create(NoBody.IGNORE))
                .subscribe(new LoanGuideObserver(this));
    }

    void dispose(Disposable disposable) {
        // The null check covers a kind of request that has not been started yet; handles that are
        // already disposed are left alone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
