/*
 * Handles a NoBody request that comes before the installment jump. On success it asks the
 * presenter for the jump URL with loading shown. On either kind of error it hides loading and
 * shows the error text, and the jump is not attempted.
 */
package com.talrerix.qz.credit.presenter.impl;

import com.obbetia.nirvana.data.net.RequestInfo;
import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.base.NoBody;

class ContinueToInstallmentObserver extends ApiObserver<NoBody> {
    final CreditListPresenterImpl presenter;

    ContinueToInstallmentObserver(CreditListPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onRequestError(Throwable e, String errorMessage) {
        presenter.getView().hideLoading();
        presenter.getView().showMessage(errorMessage);
    }

    @Override
    public void onResponseError(ApiResponse<NoBody> apiResponse) {
        presenter.getView().hideLoading();
        presenter.getView().showMessage(apiResponse.getErrormsg());
    }

    @Override
    public void onResponseSuccess(ApiResponse<NoBody> apiResponse) {
        // InstallmentJumpUrlObserver hides the loading that this call shows again.
        presenter.getInstallmentJumpUrl(true);

    }

    @Override
    protected RequestInfo getLoginSourceData() {
        return null;
    }
}
