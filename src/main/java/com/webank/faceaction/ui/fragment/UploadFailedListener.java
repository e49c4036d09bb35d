/*
 * Upload listener that records a failed verification when the upload completes. It sets faceCode
 * to "-200" and faceMsg to the given message on the fragment, then copies both, along with
 * isRetry, into the result bundle. Finally it calls finishVerify with 34000 and false.
 */
package com.webank.faceaction.ui.fragment;

import com.webank.faceaction.ui.component.ImageUploader;
import com.webank.normal.tools.WLogger;

class UploadFailedListener implements ImageUploader.UploadListener {
    final String message;
    final UploadResultHolder holder;

    UploadFailedListener(UploadResultHolder uploadResultHolder, String str) {
        this.holder = uploadResultHolder;
        this.message = str;
    }

    @Override
    public void onComplete() {
        WLogger.w("FaceRecordFragment", "upload failed！" + this.message);
        // VerifyResultFragment treats faceCode "-200" specially, showing its request-failed text
        // instead of splitting faceMsg.
        this.holder.fragment.faceCode = "-200";
        this.holder.fragment.faceMsg = this.message;
        this.holder.fragment.resultBundle.putString("faceCode", this.holder.fragment.faceCode);
        this.holder.fragment.resultBundle.putString("faceMsg", this.holder.fragment.faceMsg);
        this.holder.fragment.resultBundle.putString("isRetry", this.holder.fragment.isRetry);
        this.holder.fragment.finishVerify(34000, false);
    }
}
