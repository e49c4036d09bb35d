/*
 * Drives face identity for a FaceIdentityView through ApiClient. Each method shows loading, sends
 * one request wrapped by ApiRequest.create, and subscribes an ApiObserver whose callbacks all hide
 * loading first. Request errors and response errors both surface as a message. Parameter loads
 * hand the payload to the view, while result submits report success only when the payload says the
 * flow is finished. The two Tencent calls also supply a RequestInfo through getLoginSourceData,
 * tagged with the view's page name.
 */
package com.obbetia.nirvana.face.identity.presenter.impl;

import android.text.TextUtils;

import lib.mvp.base.core.BasePresenter;

import com.obbetia.nirvana.base.constant.FaceIdentityTypeEnum;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.RequestInfo;
import com.obbetia.nirvana.data.net.RequestInfoImpl;
import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.entity.request.FppFaceIdentityParamsReq;
import com.obbetia.nirvana.data.net.entity.request.FppFaceIdentityResultReq;
import com.obbetia.nirvana.data.net.entity.request.TencentFaceIdentityParamsReq;
import com.obbetia.nirvana.data.net.entity.request.TencentFaceIdentityResultReq;
import com.obbetia.nirvana.data.net.entity.response.FaceIdentitySubmitResultEntity;
import com.obbetia.nirvana.data.net.entity.response.FppFaceIdentityParamsEntity;
import com.obbetia.nirvana.data.net.entity.response.TencentFaceVerifyParamsEntity;
import com.obbetia.nirvana.face.identity.FaceDetectResult;
import com.obbetia.nirvana.face.identity.presenter.FaceIdentityPresenter;
import com.obbetia.nirvana.face.identity.view.FaceIdentityView;
import com.obbetia.nirvana.statistic.GsonHolder;

public class FaceIdentityPresenterImpl extends BasePresenter<FaceIdentityView> implements FaceIdentityPresenter<FaceIdentityView> {
    @Override
    public void submitTencentResult(TencentFaceIdentityResultReq data) {
        // Sets how many times RxJava's retry resubscribes after an error before onRequestError
        // sees it. A resultCode of "0" gets 2, and any other value, null included, gets 1. Calling
        // equals on the "0" literal keeps a null code from throwing.
        long retry = 1;
        if ("0".equals(data.getResultCode())) {
            retry = 2;
        }
        getView().showLoading();
        ApiClient.getInstance().getService()
                .submitTencentFaceResult(ApiRequest.create(data))
                .retry(retry)
                .subscribe(new ApiObserver<FaceIdentitySubmitResultEntity>() {
                    // Describes this call to ApiObserver with the page name as source and a fixed
                    // signature. The request is serialized with the shared Gson, so the recorded
                    // params mirror what was submitted.
                    @Override
                    protected RequestInfo getLoginSourceData() {
                        RequestInfoImpl requestInfo = new RequestInfoImpl();
                        requestInfo.setSource(getView().getPageName());
                        requestInfo.setSignature("submitTencentResult");
                        requestInfo.setParams(GsonHolder.getGson().toJson(data));
                        return requestInfo;
                    }

                    // Transport-level failure, reached only after the retries are used up; message
                    // is whatever ApiObserver passes in.
                    @Override
                    public void onRequestError(Throwable e, String message) {
                        getView().hideLoading();
                        getView().showMessage(message);
                    }

                    @Override
                    public void onResponseError(ApiResponse<FaceIdentitySubmitResultEntity> response) {
                        getView().hideLoading();
                        getView().showMessage(response.getErrormsg());
                    }

                    @Override
                    public void onResponseSuccess(ApiResponse<FaceIdentitySubmitResultEntity> response) {
                        getView().hideLoading();
                        // A finished submission reports FaceDetectResult.SUCCESS with a fixed
                        // success text. An unfinished one only shows the server message when it is
                        // non-empty, so no result callback fires.
                        if (response.getData().isFinish()) {
                            getView().showFaceIdentityResult(FaceDetectResult.SUCCESS.getValue(), "人脸识别成功");
                        } else {
                            if (!TextUtils.isEmpty(response.getData().getMessage())) {
                                getView().showMessage(response.getData().getMessage());
                            }
                        }

                    }
                });
    }

    @Override
    public void loadFppParams() {
        // Requests parameters with the type taken from FaceIdentityTypeEnum.SDK. Unlike the
        // Tencent calls, it does not override getLoginSourceData, so ApiObserver's own behaviour
        // applies.
        getView().showLoading();
        FppFaceIdentityParamsReq req = new FppFaceIdentityParamsReq();
        req.setType(FaceIdentityTypeEnum.SDK.getType());
        ApiClient.getInstance().getService()
                .getFppFaceIdentityParams(ApiRequest.create(req))
                .subscribe(new ApiObserver<FppFaceIdentityParamsEntity>() {

                    @Override
                    public void onRequestError(Throwable e, String message) {
                        getView().hideLoading();
                        getView().showMessage(message);
                    }

                    @Override
                    public void onResponseError(ApiResponse<FppFaceIdentityParamsEntity> response) {
                        getView().hideLoading();
                        getView().showMessage(response.getErrormsg());
                    }

                    @Override
                    public void onResponseSuccess(ApiResponse<FppFaceIdentityParamsEntity> response) {
                        getView().hideLoading();
                        // The payload is passed on unchanged, and the view receives it only here,
                        // never on either error path.
                        getView().showFppParams(response.getData());
                    }
                });
    }

    @Override
    public void loadTencentParams() {
        getView().showLoading();
        TencentFaceIdentityParamsReq req = new TencentFaceIdentityParamsReq();
        req.setType(FaceIdentityTypeEnum.SDK.getType());
        ApiClient.getInstance().getService()
                .getTencentFaceVerifyParams(ApiRequest.create(req))
                .subscribe(new ApiObserver<TencentFaceVerifyParamsEntity>() {
                    @Override
                    protected RequestInfo getLoginSourceData() {
                        // Only the source is set here, with no signature or params, unlike
                        // submitTencentResult.
                        RequestInfoImpl requestInfo = new RequestInfoImpl();
                        requestInfo.setSource(getView().getPageName());
                        return requestInfo;
                    }

                    @Override
                    public void onRequestError(Throwable e, String message) {
                        getView().hideLoading();
                        getView().showMessage(message);
                    }

                    @Override
                    public void onResponseError(ApiResponse<TencentFaceVerifyParamsEntity> response) {
                        getView().hideLoading();
                        getView().showMessage(response.getErrormsg());
                    }

                    @Override
                    public void onResponseSuccess(ApiResponse<TencentFaceVerifyParamsEntity> response) {
                        getView().hideLoading();
                        getView().showTencentParams(response.getData());
                    }

                });
    }

    @Override
    public void submitFppResult(FppFaceIdentityResultReq req) {
        // There is no retry operator here, so a single transport failure goes straight to
        // onRequestError, in contrast with submitTencentResult.
        getView().showLoading();
        ApiClient.getInstance().getService()
                .submitFppFaceResult(ApiRequest.create(req))
                .subscribe(new ApiObserver<FaceIdentitySubmitResultEntity>() {
                    @Override
                    public void onRequestError(Throwable e, String message) {
                        getView().hideLoading();
                        getView().showMessage(message);
                    }

                    @Override
                    public void onResponseError(ApiResponse<FaceIdentitySubmitResultEntity> response) {
                        getView().hideLoading();
                        getView().showMessage(response.getErrormsg());
                    }

                    @Override
                    public void onResponseSuccess(ApiResponse<FaceIdentitySubmitResultEntity> response) {
                        getView().hideLoading();
                        // Mirrors the success handling in submitTencentResult, so a change to the
                        // success value or text belongs in both.
                        if (response.getData().isFinish()) {
                            getView().showFaceIdentityResult(FaceDetectResult.SUCCESS.getValue(), "人脸识别成功");
                        } else {
                            if (!TextUtils.isEmpty(response.getData().getMessage())) {
                                getView().showMessage(response.getData().getMessage());
                            }
                        }

                    }
                });
    }


}
