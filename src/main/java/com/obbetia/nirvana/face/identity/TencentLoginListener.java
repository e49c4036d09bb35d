/*
 * Handles the Tencent SDK login step started by TencentFaceIdentity.startVerify. A failure is
 * reported straight away as a FAILED response, and a success opens the face capture screen, whose
 * result goes to TencentSecureResultListener.
 */
package com.obbetia.nirvana.face.identity;

import com.obbetia.nirvana.face.identity.model.FaceIdentityResponse;
import com.obbetia.nirvana.face.identity.model.FaceVerifyResult;
import com.webank.faceaction.tools.WbCloudFaceVerifySdk;

class TencentLoginListener implements WbCloudFaceVerifySdk.FaceVerifyLoginListener {
    final TencentFaceIdentity owner;

	/**
	 * Copied into orderNo on every response from this listener and from
	 * TencentSecureResultListener.
	 */
	final String agreementNo;

    TencentLoginListener(TencentFaceIdentity owner, String agreementNo) {
        this.owner = owner;
        this.agreementNo = agreementNo;
    }

    @Override
	public void onLoginFailed(String errorCode, String errorInfo) {
        FaceVerifyResult faceVerifyResult = new FaceVerifyResult();
        // The SDK's error code goes into faceCode, while errCode is always FAILED here.
        faceVerifyResult.setFaceCode(errorCode);
        faceVerifyResult.setFaceMsg(errorInfo);
        faceVerifyResult.setOrderNo(agreementNo);

        FaceIdentityResponse<FaceVerifyResult> response = owner.createResult();
        response.setErrCode(Integer.valueOf(FaceDetectResult.FAILED.getValue()));
        response.setErrorMsg(errorInfo);
        response.setData(faceVerifyResult);
        if (owner.callback != null) {
            owner.callback.onResult(response);
        }
	}

	@Override
	public void onLoginSuccess() {
        // 登录成功，启动刷脸
        WbCloudFaceVerifySdk.getInstance().startActivityForSecurity(new TencentSecureResultListener(this));
	}

}
