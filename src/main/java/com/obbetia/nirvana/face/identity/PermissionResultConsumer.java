/*
 * Receives the RxPermissions outcome for TencentFaceIdentity. A grant starts verification, and a
 * refusal delivers a FAILED response through the owner's callback without contacting the SDK.
 */
package com.obbetia.nirvana.face.identity;

import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.data.net.entity.response.TencentFaceVerifyParamsEntity;
import com.obbetia.nirvana.face.identity.model.FaceIdentityResponse;
import com.obbetia.nirvana.face.identity.model.FaceVerifyResult;
import com.obbetia.nirvana.statistic.GsonHolder;

import io.reactivex.functions.Consumer;

class PermissionResultConsumer implements Consumer<Boolean> {
    final TencentFaceIdentity owner;

    PermissionResultConsumer(TencentFaceIdentity owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        Logger.log("Manifest.permission: granted=", granted);
        // RxPermissions emits true only when every requested permission was granted, so a single
        // refusal takes the failure path.
        if (granted) {
            owner.startVerify();
        } else {
            //权限拒绝
            String bizToken = owner.getBizToken();
            // The bizToken is parsed again here only to copy the agreement number into orderNo,
            // matching what the Tencent listeners report.
            TencentFaceVerifyParamsEntity.SDKParamsEntity sdkParams = GsonHolder.getGson().fromJson(bizToken, TencentFaceVerifyParamsEntity.SDKParamsEntity.class);
            String agreementNo = sdkParams.getAgreementNo();

            FaceVerifyResult faceVerifyResult = new FaceVerifyResult();
            faceVerifyResult.setFaceMsg("未授权所需权限");
            faceVerifyResult.setOrderNo(agreementNo);

            FaceIdentityResponse<FaceVerifyResult> response = owner.createResult();
            response.setErrCode(Integer.valueOf(FaceDetectResult.FAILED.getValue()));
            response.setErrorMsg("未授权所需权限");
            response.setData(faceVerifyResult);
            if (owner.callback != null) {
                owner.callback.onResult(response);
            }
        }
    }
}
