/*
 * Copies the TENCENT SDK result for the guide screen into a TencentFaceIdentityResultReq: result
 * code, face code, face message and order number, marked with the SDK type. It then submits the
 * request through the activity's presenter. Unlike the FPP handler, it calls the presenter
 * directly on whatever thread delivers the result. This request carries the submitTencentResult
 * signature that onLoginEvent resends after a login.
 */
package com.obbetia.nirvana.face.identity;

import com.obbetia.nirvana.base.constant.FaceIdentityTypeEnum;
import com.obbetia.nirvana.data.net.entity.request.TencentFaceIdentityResultReq;
import com.obbetia.nirvana.face.identity.model.FaceIdentityResponse;
import com.obbetia.nirvana.face.identity.model.FaceVerifyResult;

class TencentVerifyResultHandler implements ResultCallback<FaceIdentityResponse<FaceVerifyResult>> {
    final FaceIdentityGuideActivity activity;

    TencentVerifyResultHandler(FaceIdentityGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(FaceIdentityResponse<FaceVerifyResult> response) {
        FaceVerifyResult faceVerifyResult = response.getData();
        TencentFaceIdentityResultReq tencentFaceIdentityResultReq = new TencentFaceIdentityResultReq();
        tencentFaceIdentityResultReq.setResultCode(faceVerifyResult.getResultCode());
        tencentFaceIdentityResultReq.setFaceCode(faceVerifyResult.getFaceCode());
        tencentFaceIdentityResultReq.setFaceMsg(faceVerifyResult.getFaceMsg());
        tencentFaceIdentityResultReq.setType(FaceIdentityTypeEnum.SDK.getType());
        tencentFaceIdentityResultReq.setOrderNo(faceVerifyResult.getOrderNo());
        activity.presenter.submitTencentResult(tencentFaceIdentityResultReq);
    }
}
