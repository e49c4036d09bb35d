/*
 * Face recognition method; SDK holds the text "sdk" that getType returns.
 */
package com.obbetia.nirvana.base.constant;

/**
 * 人脸识别方式
 */
public enum FaceIdentityTypeEnum {
    SDK("sdk");

    private final String type;

    FaceIdentityTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
