/*
 * Tracks the current step of the verification page and forwards each change to its single
 * listener.
 */
package com.webank.faceaction.ui;

/**
 * 刷脸页的状态：预览、找脸、录制、上传；切换时通知 StatusListener
 */
public class FaceVerifyStatus {

    public enum Status {
        PREVIEW, FINDFACE, RECORD, UPLOAD
    }

    /**
     * 刷脸模式
     */
    public enum Mode {
        MIDDLE
    }

    public interface StatusListener {
        void onStatusChanged(Status status);
    }

    private final StatusListener listener;
    /**
     * Null until the first switchStatus; switching to the same value again still notifies the
     * listener.
     */
    private Status status;

    public FaceVerifyStatus(StatusListener listener) {
        this.listener = listener;
    }

    public Status getStatus() {
        return status;
    }

    public void switchStatus(Status status) {
        this.status = status;
        listener.onStatusChanged(status);
    }
}
