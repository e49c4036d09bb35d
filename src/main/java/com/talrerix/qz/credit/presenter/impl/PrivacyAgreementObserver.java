/*
 * Handles the privacy agreement fetched by loadCreditData. Status 0 makes the view show the
 * agreement's version. The entity is cached in the presenter whatever its status, which lets
 * requestCreditItem dispatch without another fetch.
 */
package com.talrerix.qz.credit.presenter.impl;

import com.obbetia.nirvana.data.net.RequestInfo;
import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.entity.response.PrivacyAgreementEntity;

class PrivacyAgreementObserver extends ApiObserver<PrivacyAgreementEntity> {
    final CreditListPresenterImpl presenter;

    PrivacyAgreementObserver(CreditListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponseSuccess(ApiResponse<PrivacyAgreementEntity> apiResponse) {
        PrivacyAgreementEntity entity = apiResponse.getData();
        if (entity.getStatus() == 0) {
            presenter.getView().showPrivacyVersion(entity.getVersion());
        }

        this.presenter.privacyAgreement = entity;

    }

    /**
     * Errors are ignored and the cached agreement stays as it was, so a click still fetches it
     * when it is null.
     */
    @Override
    public void onResponseError(ApiResponse<PrivacyAgreementEntity> apiResponse) {
    }

    @Override
    protected RequestInfo getLoginSourceData() {
        return null;
    }

    @Override
    public void onRequestError(Throwable e, String errorMessage) {
    }
}
