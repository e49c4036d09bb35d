/*
 * Holds three strings for a face-check request: type, channel and an opaque params value. type is
 * stored as a String even though its documented values are the numbers 1 and 2, and nothing here
 * ties type or params to the channel value.
 */
package com.talrerix.qz.web.bridge.req;

public class OpenFaceDetectReqEntity {






    /**
     * faceIdentityType : 1           // 人脸识别类型： 1-face++ , 2-腾讯cv-sdk ，仅当faceIdentityChannel为sdk时有效
     * faceIdentityChannel : sdk      // 获取人脸识别通道 sdk：sdk
     * params : xxxx              // 由H5透传，native计算签名后传给sdk；仅当faceIdentityChannel为sdk时有效
     */

    private String faceIdentityType;
    private String faceIdentityChannel;
    private String params;

    public String getFaceIdentityChannel() {
        return faceIdentityChannel;
    }

    public String getFaceIdentityType() {
        return faceIdentityType;
    }

    public String getParams() {
        return params;
    }

    public void setFaceIdentityChannel(String faceIdentityChannel) {
        this.faceIdentityChannel = faceIdentityChannel;
    }

    public void setFaceIdentityType(String faceIdentityType) {
        this.faceIdentityType = faceIdentityType;
    }

    /**
     * Stores params as given; no signing or encoding happens in this class.
     */
    public void setParams(String params) {
        this.params = params;
    }
}
