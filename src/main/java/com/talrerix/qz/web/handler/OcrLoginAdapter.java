package com.talrerix.qz.web.handler;

import com.talrerix.qz.web.bridge.req.TencentOcrSdkInitParamEntity;
import com.webank.mbank.ocr.WbCloudOcrSDK;

/**
 * Once the OCR SDK has signed in, the scan starts; a failed sign-in is posted as the result.
 */
class OcrLoginAdapter implements WbCloudOcrSDK.OcrLoginListener {
    final TencentOcrHandler handler;
    final TencentOcrSdkInitParamEntity params;

    OcrLoginAdapter(TencentOcrHandler handler, TencentOcrSdkInitParamEntity params) {
        this.handler = handler;
        this.params = params;
    }

    @Override
    public void onLoginSuccess() {
        handler.startOcrSdk(params);
    }

    @Override
    public void onLoginFailed(String errorCode, String errorMsg) {
        handler.postOcrResult(errorCode, errorMsg, null);
    }
}
