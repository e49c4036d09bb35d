/*
 * Holds a face verification outcome mapped by Gson, with every value kept as a string. liveRate,
 * similarity and sign have setters but no getters, so Java code here can only write them, while
 * Gson, which reads fields directly, still includes them when serializing.
 */
package com.obbetia.nirvana.face.identity.model;

import com.google.gson.annotations.SerializedName;

public class FaceVerifyResult {

    @SerializedName("faceCode")
    private String faceCode;
    @SerializedName("faceMsg")
    private String faceMsg;
    @SerializedName("orderNo")
    private String orderNo;
    @SerializedName("resultCode")
    private String resultCode;
    /**
     * Values such as liveRate and similarity are strings, so they must be parsed before any
     * numeric comparison.
     */
    @SerializedName("liveRate")
    private String liveRate;
    @SerializedName("similarity")
    private String similarity;
    @SerializedName("sign")
    private String sign;

    public String getFaceCode() {
        return faceCode;
    }

    public String getFaceMsg() {
        return faceMsg;
    }

    public void setLiveRate(String liveRate) {
        this.liveRate = liveRate;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public void setFaceCode(String faceCode) {
        this.faceCode = faceCode;
    }

    public void setFaceMsg(String faceMsg) {
        this.faceMsg = faceMsg;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getResultCode() {
        return resultCode;
    }
}
