/*
 * Bundles the strings reported after a face identity step: a result code, an error message, face
 * ID data, a business token and a type. Getters and setters only store and return references; no
 * field is checked, defaulted or derived, so each is null until set.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * 返回结果
 */

public class FppFaceIdentityResultReq {
  private String resultCode;
  private String errorMsg;
  private String faceIdData;
  private String bizToken;
  private String type;

  public String getBizToken() {
    return bizToken;
  }

  public String getErrorMsg() {
    return errorMsg;
  }

  public String getFaceIdData() {
    return faceIdData;
  }

  public String getResultCode() {
    return resultCode;
  }

  public String getType() {
    return type;
  }

  public void setBizToken(String bizToken) {
    this.bizToken = bizToken;
  }

  public void setErrorMsg(String errorMsg) {
    this.errorMsg = errorMsg;
  }

  public void setFaceIdData(String faceIdData) {
    this.faceIdData = faceIdData;
  }

  public void setResultCode(String resultCode) {
    this.resultCode = resultCode;
  }

  public void setType(String type) {
    this.type = type;
  }
}
