/*
 * Delivers the credit list to the view. The showLoading flag records whether the caller put up a
 * loading indicator, and hideLoading runs on each outcome only in that case. Errors show nothing
 * and leave the shown list as it was.
 */
package com.talrerix.qz.credit.presenter.impl;

import com.obbetia.nirvana.data.net.RequestInfo;
import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.entity.response.MyCreditData;

class CreditListObserver extends ApiObserver<MyCreditData> {
    final CreditListPresenterImpl presenter;
    final boolean showLoading;

    CreditListObserver(CreditListPresenterImpl presenter, boolean showLoading) {
        super();
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    @Override
    public void onRequestError(Throwable e, String errorMessage) {
        if (this.showLoading) {
            presenter.getView().hideLoading();
        }

    }

    @Override
    public void onResponseError(ApiResponse<MyCreditData> apiResponse) {
        if (this.showLoading) {
            presenter.getView().hideLoading();
        }

    }

    @Override
    public void onResponseSuccess(ApiResponse<MyCreditData> apiResponse) {
        if (this.showLoading) {
            presenter.getView().hideLoading();
        }
        // This runs whatever the flag says; loadCreditData passes false, so on that path this is
        // the only line that acts.
        presenter.getView().showCreditList(apiResponse.getData());

    }

    @Override
    protected RequestInfo getLoginSourceData() {
        return null;
    }
}
