/*
 * Routes to a URL returned by the server. On success it hides loading and hands the parsed Uri to
 * the router, with the view's activity as context. Both errors only hide loading, so the user sees
 * no message and stays on the screen.
 */
package com.talrerix.qz.credit.presenter.impl;

import android.net.Uri;

import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.entity.response.JumpUrlEntity;
import com.obbetia.nirvana.router.Router;

class JumpUrlObserver extends ApiObserver<JumpUrlEntity> {
    final CreditListPresenterImpl presenter;

    JumpUrlObserver(CreditListPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onRequestError(Throwable e, String errorMessage) {
        presenter.getView().hideLoading();
    }

    @Override
    public void onResponseError(ApiResponse<JumpUrlEntity> apiResponse) {
        presenter.getView().hideLoading();
    }

    @Override
    public void onResponseSuccess(ApiResponse<JumpUrlEntity> apiResponse) {
        presenter.getView().hideLoading();
        JumpUrlEntity response = apiResponse.getData();
        Router.getInstance().create(Uri.parse(response.getUrl())).navigate(presenter.getView().getActivity());

    }
}
