/*
 * Holds a liveness check outcome mapped by Gson: a bizToken, a string error code and message, and
 * a megLiveData string, each with a plain getter and setter.
 */
package com.obbetia.nirvana.face.identity.model;

import com.google.gson.annotations.SerializedName;

public class FaceLivenessResult {

    @SerializedName("bizToken")
    private String bizToken;

    /**
     * Kept as a String, unlike the Integer errCode in FaceIdentityResponse, so code here compares
     * it as text.
     */
    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("errorMessage")
    private String errorMessage;

    @SerializedName("megLiveData")
    private String megLiveData;

    public String getBizToken() {
        return bizToken;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMegLiveData() {
        return megLiveData;
    }

    public void setBizToken(String bizToken) {
        this.bizToken = bizToken;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setMegLiveData(String megLiveData) {
        this.megLiveData = megLiveData;
    }


}
