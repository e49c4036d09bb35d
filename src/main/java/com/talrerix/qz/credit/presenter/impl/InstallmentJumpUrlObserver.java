/*
 * Acts on the server's answer about entering the installment flow. Loading is hidden first on
 * every outcome, and errors also show the message. If a successful answer forbids the jump or has
 * an empty URL, the presenter refreshes the installment status instead. Otherwise, when the next
 * flow node is "activate_credit", four permission requests run before navigation, and the URL is
 * routed by its form.
 */
package com.talrerix.qz.credit.presenter.impl;

import android.net.Uri;
import android.text.TextUtils;

import com.obbetia.nirvana.base.constant.ShopUrlEnum;
import com.obbetia.nirvana.base.permission.PermissionRequester;
import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.entity.response.InstallmentJumpUrlEntity;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.router.Router;

class InstallmentJumpUrlObserver extends ApiObserver<InstallmentJumpUrlEntity> {
    final CreditListPresenterImpl presenter;

    InstallmentJumpUrlObserver(CreditListPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onRequestError(Throwable e, String errorMessage) {
        presenter.getView().hideLoading();
        presenter.getView().showMessage(errorMessage);
    }

    @Override
    public void onResponseError(ApiResponse<InstallmentJumpUrlEntity> apiResponse) {
        presenter.getView().hideLoading();
        presenter.getView().showMessage(apiResponse.getErrormsg());
    }

    @Override
    public void onResponseSuccess(ApiResponse<InstallmentJumpUrlEntity> apiResponse) {
        presenter.getView().hideLoading();
        InstallmentJumpUrlEntity entity = apiResponse.getData();
        String url = entity.getUrl();
        // Both failure branches call the same refresh. canJump is checked first, so an empty URL
        // with canJump false takes the first branch.
        if (!entity.isCanJump()) {
            presenter.onJumpFailed();
        } else if (TextUtils.isEmpty(url)) {
            presenter.onJumpFailed();
        } else {
            if ("activate_credit".equals(entity.getNextFlowNode())) {
                // Each request passes the activity, the "shop" tag and the code 1, and navigation
                // follows in the same call.
                PermissionRequester.requestContactsPermission(presenter.getView().getActivity(), "shop", 1);
                PermissionRequester.requestSmsPermission(presenter.getView().getActivity(), "shop", 1);
                PermissionRequester.requestLocationPermission(presenter.getView().getActivity(), "shop", 1);
                PermissionRequester.requestStoragePermission(presenter.getView().getActivity(), "shop", 1);
            }

            // app links go through the router, shop pages to the shop screen, everything else to the web screen
            if (url.startsWith("msnirvana")) {
                Router.getInstance().create(Uri.parse(url)).navigate(presenter.getView().getActivity());
            } else if (Uri.parse(url).getHost().equals(Uri.parse(ShopUrlEnum.SHOP_HOME.getUrl()).getHost())) {
                RouteRequest builder = Router.getInstance().create("/shop/");
                builder.putString("url", url);
                builder.navigate(presenter.getView().getActivity());
            } else {
                RouteRequest builder = Router.getInstance().create("/web/");
                builder.putString("url", url);
                builder.navigate(presenter.getView().getActivity());
            }
        }
    }
}
