/*
 * Handles the face-compare reply for RecordFragment and also acts as the uploader's listener. A
 * successful reply writes code, message, retry flag and scores into the fragment and its
 * resultBundle, then completes the uploader with this object, whose onComplete calls finishVerify.
 * A failed request completes the uploader with an UploadFailedListener instead.
 */
package com.webank.faceaction.ui.fragment;

import com.webank.faceaction.Request;
import com.webank.faceaction.ui.component.ImageUploader;

/**
 * 比对结果：写入录制页的结果字段，进度走满后结束(成功 0，比对不通过 10000)；请求失败交给 UploadFailedListener
 */
class UploadResultHolder implements Request.FaceCompare.Callback, ImageUploader.UploadListener {
    final RecordFragment fragment;
    /**
     * Stays false unless a response with code "0" arrives.
     */
    private boolean success;

    UploadResultHolder(RecordFragment recordFragment) {
        this.fragment = recordFragment;
    }

    @Override
    public void onSuccess(Request.FaceCompare.FaceCompareResponse response) {
        this.fragment.faceCode = response.code;
        this.fragment.faceMsg = response.msg;
        this.success = "0".equals(response.code);
        if (response.result != null) {
            // A null isRetry keeps the fragment's previous value, "1" by default.
            if (response.result.isRetry != null) {
                this.fragment.isRetry = response.result.isRetry;
            }
            this.fragment.resultBundle.putString("liveRate", response.result.liveRate);
            this.fragment.resultBundle.putString("similiraty", response.result.similarity);
            this.fragment.resultBundle.putString("sign", response.result.sign);
        }
        this.fragment.resultBundle.putString("faceCode", this.fragment.faceCode);
        this.fragment.resultBundle.putString("faceMsg", this.fragment.faceMsg);
        this.fragment.resultBundle.putString("isRetry", this.fragment.isRetry);
        // Completing with this object makes onComplete the step that ends verification.
        this.fragment.uploader.complete(this);
    }

    @Override
    public void onFailed(String message) {
        // The failure path hands the uploader a different listener, so onComplete here is not
        // passed for it.
        this.fragment.uploader.complete(new UploadFailedListener(this, message));
    }

    @Override
    public void onComplete() {
        // Code "0" gives finishVerify 0 and true; any other code gives 10000 and false.
        this.fragment.finishVerify(this.success ? 0 : 10000, this.success);
    }
}
