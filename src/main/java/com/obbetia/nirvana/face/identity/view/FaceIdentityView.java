/*
 * View callbacks for face identity: two receive the fetched parameters for each flow and one
 * receives the final outcome as an int code and message.
 */
package com.obbetia.nirvana.face.identity.view;

import lib.mvp.base.core.MvpView;

import com.obbetia.nirvana.data.net.entity.response.FppFaceIdentityParamsEntity;
import com.obbetia.nirvana.data.net.entity.response.TencentFaceVerifyParamsEntity;

/**
 * When FaceIdentityPresenterImpl calls showFaceIdentityResult, resultCode is
 * FaceDetectResult.SUCCESS's value.
 */
public interface FaceIdentityView extends MvpView {

    /**
     *显示腾讯人脸识别参数
     */
    void showTencentParams(TencentFaceVerifyParamsEntity paramsEntity);

    /**
     *显示Fpp人脸识别参数
     */
    void showFppParams(FppFaceIdentityParamsEntity paramsEntity);

    /**
     * 显示人脸识别结果
     */
    void showFaceIdentityResult(int resultCode, String msg);
}
