/*
 * Shows the installment status on success. Both error callbacks are empty, so a failed load shows
 * no message and leaves the view's installment entry as it was. This is the reload that
 * onJumpFailed reaches.
 */
package com.talrerix.qz.credit.presenter.impl;

import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.entity.response.InstallmentStatusEntity;

class InstallmentStatusObserver extends ApiObserver<InstallmentStatusEntity> {
    final CreditListPresenterImpl presenter;

    InstallmentStatusObserver(CreditListPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onRequestError(Throwable e, String errorMessage) {
    }

    @Override
    public void onResponseError(ApiResponse<InstallmentStatusEntity> apiResponse) {
    }

    @Override
    public void onResponseSuccess(ApiResponse<InstallmentStatusEntity> apiResponse) {
        presenter.getView().showInstallmentStatus(apiResponse.getData());

    }
}
