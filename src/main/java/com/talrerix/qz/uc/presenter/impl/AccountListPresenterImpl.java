/*
 * Drives the third-party account list page: loadAccountList fetches all bound accounts and hands
 * them to the view, while bindAccount and unbindAccount each send one request and share
 * ReloadObserver. That observer hides the loading indicator in every outcome and, on success,
 * calls loadAccountList again so the view shows the new state. Errors from the server or from the
 * request are shown as a toast.
 */
package com.talrerix.qz.uc.presenter.impl;

import com.talrerix.qz.uc.contract.AccountListPresenter;
import com.talrerix.qz.uc.view.AccountListView;
import com.obbetia.nirvana.base.constant.ThirdAccountSource;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.RequestInfo;
import com.obbetia.nirvana.data.net.RequestInfoImpl;
import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.base.NoBody;
import com.obbetia.nirvana.data.net.entity.request.BindThirdPartyAccountReq;
import com.obbetia.nirvana.data.net.entity.request.UnbindingThirdPartyAccountReq;
import com.obbetia.nirvana.data.net.entity.response.BindAccountResponse;

import lib.mvp.base.core.BasePresenter;

import java.util.List;

/**
 * 第三方帐号列表：加载、绑定与解绑；绑定或解绑成功后重新加载列表
 */
public class AccountListPresenterImpl<V extends AccountListView> extends BasePresenter<V> implements AccountListPresenter<V> {

    @Override
    public void loadAccountList() {
        // The list request carries no body, so NoBody.IGNORE is wrapped in the request.
        ApiClient.getInstance().getApiService().getBindAccountList(ApiRequest.create(NoBody.IGNORE))
                .subscribe(new ApiObserver<List<BindAccountResponse>>() {
                    @Override
                    protected RequestInfo getLoginSourceData() {
                        // Login source data here holds only the page name, with no signature or
                        // params, unlike the item presenter.
                        return sourceData();
                    }

                    @Override
                    public void onResponseSuccess(ApiResponse<List<BindAccountResponse>> response) {
                        getView().showAccountList(response.getData());
                    }

                    @Override
                    public void onResponseError(ApiResponse<List<BindAccountResponse>> response) {
                        getView().showToast(response.getErrormsg());
                    }

                    @Override
                    public void onRequestError(Throwable e, String message) {
                        getView().showToast(message);
                    }
                });
    }

    @Override
    public void bindAccount(String thirdType, String code) {
        BindThirdPartyAccountReq request = new BindThirdPartyAccountReq();
        request.setThirdType(thirdType);
        request.setCode(code);
        // The source sent is always the APP value of ThirdAccountSource in this presenter.
        request.setThirdAccountSource(ThirdAccountSource.APP.getValue());
        // Loading is shown before the request; ReloadObserver hides it whatever the outcome.
        getView().showLoading();
        ApiClient.getInstance().getApiService().bindThirdPartyAccount(ApiRequest.create(request))
                .subscribe(new ReloadObserver());
    }

    @Override
    public void unbindAccount(String thirdType) {
        UnbindingThirdPartyAccountReq request = new UnbindingThirdPartyAccountReq();
        // Unbinding sends only the type, while binding also sends the authorization code.
        request.setThirdType(thirdType);
        getView().showLoading();
        ApiClient.getInstance().getApiService().unbindThirdPartyAccount(ApiRequest.create(request))
                .subscribe(new ReloadObserver());
    }

    /**
     * Shared by the list request and ReloadObserver, so all of them report the same page name as
     * their source.
     */
    private RequestInfo sourceData() {
        RequestInfoImpl info = new RequestInfoImpl();
        info.setSource(getView().getPageName());
        return info;
    }

    /**
     * Hides loading, then reloads the list on success or shows the message on failure.
     */
    private class ReloadObserver extends ApiObserver<NoBody> {
        @Override
        protected RequestInfo getLoginSourceData() {
            return sourceData();
        }

        @Override
        public void onResponseSuccess(ApiResponse<NoBody> response) {
            getView().hideLoading();
            // A fresh list fetch follows each successful bind or unbind; if that fetch fails it
            // shows a toast without any loading indicator.
            loadAccountList();
        }

        @Override
        public void onResponseError(ApiResponse<NoBody> response) {
            getView().hideLoading();
            getView().showToast(response.getErrormsg());
        }

        @Override
        public void onRequestError(Throwable e, String message) {
            getView().hideLoading();
            getView().showToast(message);
        }
    }
}
