/*
 * Opens a credit item's web page once the server has returned its address. The response carries
 * only the URL, so the item's parameters are captured when the observer is built. On success they
 * are turned into one JSON string and passed with the URL to the "/web/" route. Either error hides
 * loading and shows the message, and no page opens.
 */
package com.talrerix.qz.credit.presenter.impl;

import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.entity.response.CreditItemUrlEntity;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.router.Router;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CreditItemUrlObserver extends ApiObserver<CreditItemUrlEntity> {
    final CreditListPresenterImpl presenter;
    final String code;
    final String subCode;
    final int cookieClearMode;
    final int paramsType;
    final List successUrlList;

    /**
     * Here cookieClearMode comes before paramsType, the reverse of requestCreditParams, so callers
     * must pass the arguments in this order.
     */
    CreditItemUrlObserver(CreditListPresenterImpl presenter, String code, String subCode, int cookieClearMode, int paramsType, List successUrlList) {
        super();
        this.presenter = presenter;
        this.code = code;
        this.subCode = subCode;
        this.cookieClearMode = cookieClearMode;
        this.paramsType = paramsType;
        this.successUrlList = successUrlList;
    }

    @Override
    public void onRequestError(Throwable e, String errorMessage) {
        presenter.getView().hideLoading();
        presenter.getView().showMessage(errorMessage);
    }

    @Override
    public void onResponseError(ApiResponse<CreditItemUrlEntity> apiResponse) {
        presenter.getView().hideLoading();

        presenter.getView().showMessage(apiResponse.getErrormsg());
    }

    @Override
    public void onResponseSuccess(ApiResponse<CreditItemUrlEntity> apiResponse) {
        presenter.getView().hideLoading();
        // the credit item's parameters are handed to the web page as JSON
        Map<String, Object> creditParams = new HashMap<>();
        creditParams.put("code", code);
        creditParams.put("subCode", subCode);
        creditParams.put("cookieClearMode", cookieClearMode);
        creditParams.put("paramsType", paramsType);
        creditParams.put("successUrlList", successUrlList);
        // For example, code "A", subCode "B", cookieClearMode 1, paramsType 2 and list ["u"] give
        // numbers for the two ints and an array for the list, as in
        // {"code":"A","paramsType":2,...}. The key order follows the HashMap.
        String json = new Gson().toJson(creditParams);
        String url = apiResponse.getData().getUrl();
        RouteRequest builder = Router.getInstance().create("/web/");
        builder.putString("url", url);
        builder.putString("extraNativeParams", json);
        builder.navigate(presenter.getView().getActivity());
    }
}
