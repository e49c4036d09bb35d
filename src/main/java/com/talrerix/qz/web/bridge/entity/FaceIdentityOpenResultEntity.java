package com.talrerix.qz.web.bridge.entity;

/**
 * Reply body of the open-face-detect call: whether detection was launched (ResultEnum value).
 */
public class FaceIdentityOpenResultEntity {
    private int success;

    public void setSuccess(int success) {
        this.success = success;
    }
}
