/*
 * Maps a MegLive result for the guide screen onto an FppFaceIdentityResultReq: the biz token, the
 * SDK error code as resultCode, the error message, the liveness data and the SDK type. The submit
 * is wrapped in FppResultPostTask. runOnUiThread runs it at once on the main thread and otherwise
 * queues it there.
 */
package com.obbetia.nirvana.face.identity;

import com.obbetia.nirvana.base.constant.FaceIdentityTypeEnum;
import com.obbetia.nirvana.data.net.entity.request.FppFaceIdentityResultReq;
import com.obbetia.nirvana.face.identity.model.FaceIdentityResponse;
import com.obbetia.nirvana.face.identity.model.FaceLivenessResult;

class FppVerifyResultHandler implements ResultCallback<FaceIdentityResponse<FaceLivenessResult>> {
    final FaceIdentityGuideActivity activity;

    FppVerifyResultHandler(FaceIdentityGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(FaceIdentityResponse<FaceLivenessResult> response) {
        // Data must be present; the failure paths in FppPreCallback and
        // FppPermissionGrantedConsumer both attach it before calling back.
        FaceLivenessResult faceVerifyResult = response.getData();
        FppFaceIdentityResultReq fppFaceIdentityResultReq = new FppFaceIdentityResultReq();
        fppFaceIdentityResultReq.setBizToken(faceVerifyResult.getBizToken());
        fppFaceIdentityResultReq.setResultCode(faceVerifyResult.getErrorCode());
        fppFaceIdentityResultReq.setErrorMsg(faceVerifyResult.getErrorMessage());
        fppFaceIdentityResultReq.setFaceIdData(faceVerifyResult.getMegLiveData());
        fppFaceIdentityResultReq.setType(FaceIdentityTypeEnum.SDK.getType());
        fppFaceIdentityResultReq.setFaceIdData(faceVerifyResult.getMegLiveData());

        activity.runOnUiThread(new FppResultPostTask(this, fppFaceIdentityResultReq));
    }
}
