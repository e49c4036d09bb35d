/*
 * Builds the final Tencent verification response from the data the SDK passes to onFinish. It
 * reaches TencentFaceIdentity through the login listener (owner.owner) for both createResult and
 * callback, and takes the agreement number from that same listener.
 */
package com.obbetia.nirvana.face.identity;

import android.os.Bundle;

import com.obbetia.nirvana.face.identity.model.FaceIdentityResponse;
import com.obbetia.nirvana.face.identity.model.FaceVerifyResult;
import com.webank.faceaction.tools.WbCloudFaceVerifySdk;

/**
 * 腾讯刷脸结果回调，封装结果后交给回调处理
 */
class TencentSecureResultListener implements WbCloudFaceVerifySdk.FaceVerifyResultForSecureListener {
    final TencentLoginListener owner;

    TencentSecureResultListener(TencentLoginListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish(int resultCode, boolean isNeedUpload,
                         String faceCode, String faceMsg, String sign, Bundle result) {
        // Both stay null when the SDK passes no result Bundle, so the matching FaceVerifyResult
        // fields are null instead of failing.
        String liveRate = null;
        String similarity = null;
        if (result != null) {
            liveRate = result.getString("liveRate");
            similarity = result.getString("similiraty");
        }
        FaceVerifyResult faceVerifyResult = new FaceVerifyResult();
        faceVerifyResult.setResultCode(String.valueOf(resultCode));
        faceVerifyResult.setFaceCode(faceCode);
        faceVerifyResult.setFaceMsg(faceMsg);
        faceVerifyResult.setOrderNo(owner.agreementNo);
        faceVerifyResult.setLiveRate(liveRate);
        faceVerifyResult.setSimilarity(similarity);
        faceVerifyResult.setSign(sign);

        FaceIdentityResponse<FaceVerifyResult> response = owner.owner.createResult();
        // resultCode 0 maps to SUCCESS, while any other value, for example -1, maps to FAILED; the
        // raw code is kept as text in resultCode.
        response.setErrCode(Integer.valueOf(resultCode == 0 ? FaceDetectResult.SUCCESS.getValue() : FaceDetectResult.FAILED.getValue()));
        response.setErrorMsg(faceMsg);
        response.setData(faceVerifyResult);
        // With a null callback the response is built but not delivered.
        if (owner.owner.callback != null) {
            owner.owner.callback.onResult(response);
        }
	}
}
