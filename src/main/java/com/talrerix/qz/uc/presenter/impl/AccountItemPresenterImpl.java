/*
 * Loads and unbinds the third-party accounts bound under one account type and reports to an
 * AccountItemView. unbind packs the type and union id into a JSON request and hands it to
 * unbindAccount, which parses it back and sends it; a successful unbind then shows the list again
 * through loadAccountItems. Each request observer shows a toast for server or request errors and
 * supplies login source data naming the page and the call.
 */
package com.talrerix.qz.uc.presenter.impl;

import com.talrerix.qz.uc.contract.AccountItemPresenter;
import com.talrerix.qz.uc.view.AccountItemView;
import com.obbetia.nirvana.common.GsonUtils;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.RequestInfo;
import com.obbetia.nirvana.data.net.RequestInfoImpl;
import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.base.NoBody;
import com.obbetia.nirvana.data.net.entity.request.BindThirdPartyAccountListReq;
import com.obbetia.nirvana.data.net.entity.request.UnbindingAccountItemReq;
import com.obbetia.nirvana.data.net.entity.response.BindAccountItemEntity;

import lib.mvp.base.core.BasePresenter;

import java.util.List;

/**
 * 某一类型下已绑定的第三方帐号。A request refused for a missing login names itself
 * ("get_bind_account_list" or "unbinding_account", with the unbind request as params) so the page
 * can replay it after login.
 */
public class AccountItemPresenterImpl<V extends AccountItemView> extends BasePresenter<V> implements AccountItemPresenter<V> {

    @Override
    public void loadAccountItems(String thirdAccountType) {
        BindThirdPartyAccountListReq request = new BindThirdPartyAccountListReq();
        request.setThirdAccountType(thirdAccountType);
        // No loading indicator is shown for the list fetch, unlike for unbinding.
        ApiClient.getInstance().getApiService().getBindAccountItems(ApiRequest.create(request))
                .subscribe(new ApiObserver<List<BindAccountItemEntity>>() {
                    @Override
                    protected RequestInfo getLoginSourceData() {
                        // The list call records only its name, with null params.
                        return sourceData("get_bind_account_list", null);
                    }

                    @Override
                    public void onResponseSuccess(ApiResponse<List<BindAccountItemEntity>> response) {
                        getView().showAccountItems(response.getData());
                    }

                    @Override
                    public void onResponseError(ApiResponse<List<BindAccountItemEntity>> response) {
                        getView().showToast(response.getErrormsg());
                    }

                    @Override
                    public void onRequestError(Throwable e, String message) {
                        getView().showToast(message);
                    }
                });
    }

    @Override
    public void unbind(String thirdAccountType, String unionId) {
        UnbindingAccountItemReq request = new UnbindingAccountItemReq();
        request.setThirdAccountType(thirdAccountType);
        request.setUnionid(unionId);
        // Going through JSON gives unbindAccount the same string form it gets when it is called
        // with stored params, so one code path serves both callers.
        unbindAccount(thirdAccountType, GsonUtils.toJson(request));
    }

    @Override
    public void unbindAccount(final String thirdAccountType, final String params) {
        // params must be a JSON form of UnbindingAccountItemReq; the thirdAccountType argument is
        // used only for the reload after success, not for the request body.
        UnbindingAccountItemReq request = GsonUtils.fromJson(params, UnbindingAccountItemReq.class);
        // Loading is shown before subscribing and is hidden in each of the three outcomes below.
        getView().showLoading();
        ApiClient.getInstance().getApiService().unbindAccountItem(ApiRequest.create(request))
                .subscribe(new ApiObserver<NoBody>() {
                    @Override
                    protected RequestInfo getLoginSourceData() {
                        // The original JSON params are handed back so the identical unbind request
                        // can be rebuilt from them.
                        return sourceData("unbinding_account", params);
                    }

                    @Override
                    public void onResponseSuccess(ApiResponse<NoBody> response) {
                        getView().hideLoading();
                        // Reloads with the same type so the view shows the list without the
                        // removed account.
                        loadAccountItems(thirdAccountType);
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
                });
    }

    /**
     * Builds the login source record from the view's page name as source, the call's name as
     * signature and the given params, which may be null.
     */
    private RequestInfo sourceData(String apiName, String params) {
        RequestInfoImpl info = new RequestInfoImpl();
        info.setSource(getView().getPageName());
        info.setSignature(apiName);
        info.setParams(params);
        return info;
    }
}
