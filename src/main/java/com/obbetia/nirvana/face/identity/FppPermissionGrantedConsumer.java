/*
 * Acts on the outcome of the FPP verifier's permission request. A grant starts MegLive
 * pre-detection. A refusal builds a FAILED result and hands it to the verifier's callback, so the
 * flow still ends with a reply.
 */
package com.obbetia.nirvana.face.identity;

import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.data.net.entity.response.FppFaceIdentityParamsEntity;
import com.obbetia.nirvana.face.identity.model.FaceIdentityResponse;
import com.obbetia.nirvana.face.identity.model.FaceLivenessResult;
import com.obbetia.nirvana.statistic.GsonHolder;

import io.reactivex.functions.Consumer;

class FppPermissionGrantedConsumer implements Consumer<Boolean> {
    final MegLiveFaceIdentity verifier;

    FppPermissionGrantedConsumer(MegLiveFaceIdentity verifier) {
        this.verifier = verifier;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        Logger.log("Manifest.permission: granted=", granted);
        if (granted) {
            verifier.startPreDetect();
        } else {
            final String bizToken = verifier.getBizToken();
            // The verifier's token holds the SDK parameter JSON, so the real biz token is parsed
            // out of it to tag the failure with.
            FppFaceIdentityParamsEntity.SDKParamsEntity paramsEntity = GsonHolder.getGson().fromJson(bizToken, FppFaceIdentityParamsEntity.SDKParamsEntity.class);
            FaceLivenessResult faceLivenessResult = new FaceLivenessResult();
            faceLivenessResult.setBizToken(paramsEntity.getBizToken());
            faceLivenessResult.setErrorMessage("未授权所需权限");

            FaceIdentityResponse<FaceLivenessResult> response = this.verifier.createResult();
            response.setErrCode(FaceDetectResult.FAILED.getValue());
            response.setErrorMsg("未授权所需权限");
            response.setData(faceLivenessResult);
            // With no callback set, the refusal is dropped without any report.
            if (this.verifier.callback != null) {
                this.verifier.callback.onResult(response);
            }
        }
    }
}
