/*
 * Fetches a shop token from the API for the attached ShopView. loadShopWithToken shows loading and
 * sends an empty-body request. Each of the three outcomes hides loading and sends the close-login
 * event to the page, passing the page argument through. Only success stores the returned token in
 * UserInfoStore, after which ShopFragment's URL builder can add it to page URLs.
 */
package com.talrerix.qz.shop.presenter.impl;

import com.talrerix.qz.shop.presenter.ShopPresenter;
import com.talrerix.qz.shop.view.ShopView;
import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.RequestInfo;
import com.obbetia.nirvana.data.net.RequestInfoImpl;
import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.base.NoBody;
import com.obbetia.nirvana.data.net.entity.response.ShopTokenEntity;

import lib.mvp.base.core.BasePresenter;

public class ShopPresenterImpl extends BasePresenter<ShopView> implements ShopPresenter<ShopView> {

    @Override
    public void loadShopWithToken(final String page) {
        // Every outcome callback below hides this loading indicator again, so it never stays on
        // after a reply.
        getView().showLoading();
        ApiClient.getInstance().getApiService().fetchShopToken(ApiRequest.create(NoBody.IGNORE))
                .subscribe(new ApiObserver<ShopTokenEntity>() {
                    @Override
                    protected RequestInfo getLoginSourceData() {
                        // Supplies the view's page name as the source in the request's login data.
                        RequestInfoImpl info = new RequestInfoImpl();
                        info.setSource(getView().getPageName());
                        return info;
                    }

                    @Override
                    public void onRequestError(Throwable throwable, String errorMsg) {
                        // Transport failure: the error text is shown, and the page is still
                        // notified so it gets an answer either way.
                        getView().hideLoading();
                        getView().showToast(errorMsg);
                        getView().sendCloseLoginEvent(page);
                    }

                    @Override
                    public void onResponseError(ApiResponse<ShopTokenEntity> response) {
                        // The server answered with an error: its own message is shown instead of
                        // the transport text.
                        getView().hideLoading();
                        getView().showToast(response.getErrormsg());
                        getView().sendCloseLoginEvent(page);
                    }

                    @Override
                    public void onResponseSuccess(ApiResponse<ShopTokenEntity> response) {
                        getView().hideLoading();
                        // The token is stored before the page is notified, so a reload triggered
                        // afterwards builds its URL with it.
                        UserInfoStore.setShopToken(response.getData().getToken());
                        getView().sendCloseLoginEvent(page);
                    }
                });

    }
}
