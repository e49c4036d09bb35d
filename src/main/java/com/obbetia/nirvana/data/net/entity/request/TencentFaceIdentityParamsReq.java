/*
 * Same one-field shape as FppFaceIdentityParamsReq: type is an unchecked String, null until set.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * 获取腾讯人脸识别参数
 */
public class TencentFaceIdentityParamsReq {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
