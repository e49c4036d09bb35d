/*
 * Turns a finished MegLive liveness detection into a FaceIdentityResponse and hands it to the
 * owning MegLiveFaceIdentity's callback. The owner supplies the response template through
 * createResult and the callback field, so this listener only fills in status, message and payload.
 */
package com.obbetia.nirvana.face.identity;

import android.text.TextUtils;
import android.util.Base64;

import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.face.identity.model.FaceIdentityResponse;
import com.obbetia.nirvana.face.identity.model.FaceLivenessResult;
import com.megvii.meglive_sdk.listener.DetectCallback;

/**
 * MegLive 活体检测完成回调
 */
class MegGarraDorListener implements DetectCallback {
    final MegLiveFaceIdentity owner;

    MegGarraDorListener(MegLiveFaceIdentity owner) {
        this.owner = owner;
    }

    @Override
    public void onDetectFinish(String transactionId, int result, String error, String data) {
        Logger.log("onDetectFinish----->", transactionId, result, error, data);

        FaceLivenessResult faceLivenessResult = new FaceLivenessResult();
        faceLivenessResult.setBizToken(transactionId);
        faceLivenessResult.setErrorCode(String.valueOf(result));
        faceLivenessResult.setErrorMessage(error);
        if (!TextUtils.isEmpty(data)) {
            // Base64 with NO_WRAP keeps the encoded SDK payload on one line; a null or empty data
            // leaves megLiveData unset.
            String megData = Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
            faceLivenessResult.setMegLiveData(megData);
        }

        FaceIdentityResponse<FaceLivenessResult> response = owner.createResult();
        // Only SDK code 1000 maps to SUCCESS, while any other code, for example 1001, maps to
        // FAILED; the raw code is still kept as text in errorCode.
        response.setErrCode(Integer.valueOf(result == 1000 ? FaceDetectResult.SUCCESS.getValue() : FaceDetectResult.FAILED.getValue()));
        response.setErrorMsg(error);
        response.setData(faceLivenessResult);
        if (owner.callback != null) {
            owner.callback.onResult(response);
        }
    }

}
