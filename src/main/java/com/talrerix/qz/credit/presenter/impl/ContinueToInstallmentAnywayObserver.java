/*
 * Goes on to the installment jump URL whatever the outcome of a NoBody request. A request error, a
 * response error and a success each call getInstallmentJumpUrl(true), which shows loading again
 * and leaves hiding it to InstallmentJumpUrlObserver.
 */
package com.talrerix.qz.credit.presenter.impl;

import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.base.NoBody;

class ContinueToInstallmentAnywayObserver extends ApiObserver<NoBody> {
    final CreditListPresenterImpl presenter;

    ContinueToInstallmentAnywayObserver(CreditListPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onRequestError(Throwable e, String errorMessage) {
        presenter.getInstallmentJumpUrl(true);

    }

    @Override
    public void onResponseError(ApiResponse<NoBody> apiResponse) {
        presenter.getInstallmentJumpUrl(true);

    }

    @Override
    public void onResponseSuccess(ApiResponse<NoBody> apiResponse) {
        presenter.getInstallmentJumpUrl(true);

    }
}
