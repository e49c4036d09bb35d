/*
 * Face recognition channels, each holding the lowercase text code that getValue returns for it.
 */
package com.obbetia.nirvana.base.constant;

/**
 * 人脸识别渠道
 */
public enum FaceIdentityChannelEnum {
    TENCENT("tencent"),
    FPP("fpp");

    private final String value;

    FaceIdentityChannelEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
