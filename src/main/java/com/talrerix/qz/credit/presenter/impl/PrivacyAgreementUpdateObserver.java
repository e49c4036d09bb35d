/*
 * Ends the privacy status update sent by updatePrivacyStatus. Each outcome hides the loading that
 * method showed, and errors also show the message. The view has already been told of the new
 * status, and nothing here changes it back.
 */
package com.talrerix.qz.credit.presenter.impl;

import com.obbetia.nirvana.data.net.RequestInfo;
import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.base.NoBody;

class PrivacyAgreementUpdateObserver extends ApiObserver<NoBody> {
    final CreditListPresenterImpl presenter;

    PrivacyAgreementUpdateObserver(CreditListPresenterImpl presenter) {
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
        presenter.getView().hideLoading();
    }

    @Override
    protected RequestInfo getLoginSourceData() {
        return null;
    }
}
