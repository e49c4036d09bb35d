/*
 * Generic envelope for a face identity reply that Gson fills by the serialized names: an integer
 * error code and message, a payload of type T, and channel and identity type strings. A key
 * missing from the JSON leaves its field null rather than failing.
 */
package com.obbetia.nirvana.face.identity.model;

import com.google.gson.annotations.SerializedName;

public class FaceIdentityResponse<T> {

    /**
     * Boxed Integer, so an absent errCode stays null instead of 0; compare it with equals, not ==.
     */
    @SerializedName("errCode")
    private Integer errCode;

    @SerializedName("errorMsg")
    private String errorMsg;

    @SerializedName("data")
    private T data;

    @SerializedName("faceIdentityChannel")
    private String faceIdentityChannel;

    @SerializedName("faceIdentityType")
    private String faceIdentityType;

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getFaceIdentityChannel() {
        return faceIdentityChannel;
    }

    public String getFaceIdentityType() {
        return faceIdentityType;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setFaceIdentityChannel(String faceIdentityChannel) {
        this.faceIdentityChannel = faceIdentityChannel;
    }

    public void setFaceIdentityType(String faceIdentityType) {
        this.faceIdentityType = faceIdentityType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
