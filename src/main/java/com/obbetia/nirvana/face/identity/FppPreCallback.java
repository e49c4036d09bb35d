/*
 * Receives the MegLive pre-detection outcome for a MegLiveFaceIdentity. An errorCode of 1000 moves
 * on to detection using the verifier's detect callback. Any other code becomes a FAILED
 * FaceIdentityResponse carrying the biz token, the code and the message. onPreStart needs no
 * action.
 */
package com.obbetia.nirvana.face.identity;

import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.face.identity.model.FaceIdentityResponse;
import com.obbetia.nirvana.face.identity.model.FaceLivenessResult;

class FppPreCallback implements PreCallback {
    final MegLiveFaceIdentity verifier;

    FppPreCallback(MegLiveFaceIdentity verifier) {
        this.verifier = verifier;
    }

    @Override
    public void onPreStart() {

    }

    @Override
    public void onPreFinish(String bizToken, int errorCode, String errorMessage) {
        Logger.log("onPreFinish----->", errorCode, errorMessage);
        if (errorCode == 1000) {
            //人脸识别预处理完成之后即可开始调用检测接口
            MegLiveManager.getInstance().startDetect(this.verifier.createDetectCallback());
        } else {
            FaceLivenessResult faceLivenessResult = new FaceLivenessResult();
            faceLivenessResult.setBizToken(bizToken);
            // The SDK's int code is kept as a string here while the response's own code is -1, so
            // FppVerifyResultHandler forwards the raw SDK code as resultCode.
            faceLivenessResult.setErrorCode(String.valueOf(errorCode));
            faceLivenessResult.setErrorMessage(errorMessage);
            FaceIdentityResponse<FaceLivenessResult> response = this.verifier.createResult();
            response.setErrCode(FaceDetectResult.FAILED.getValue());
            response.setErrorMsg(errorMessage);
            response.setData(faceLivenessResult);
            // With no callback set, the failure is not reported anywhere.
            if (this.verifier.callback != null) {
                this.verifier.callback.onResult(response);
            }
        }
    }
}
