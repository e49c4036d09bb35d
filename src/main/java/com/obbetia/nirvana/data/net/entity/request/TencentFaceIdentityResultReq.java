/*
 * Bundles five strings describing a face identity result: a face code and message, an order
 * number, a result code and a type. Unlike FppFaceIdentityResultReq, it carries an order number
 * instead of a business token and face data. Fields are stored and returned unchanged.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * Face Application请求类
 */

public class TencentFaceIdentityResultReq {
  private String faceCode;
  private String faceMsg;
  private String orderNo;
  private String resultCode;
  private String type;

  public String getFaceCode() {
    return faceCode;
  }

  public String getFaceMsg() {
    return faceMsg;
  }


  public String getOrderNo() {
    return orderNo;
  }

  public String getResultCode() {
    return resultCode;
  }

  public String getType() {
    return type;
  }

  public void setFaceCode(String faceCode) {
    this.faceCode = faceCode;
  }

  public void setFaceMsg(String faceMsg) {
    this.faceMsg = faceMsg;
  }

  public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
  }

  public void setResultCode(String resultCode) {
    this.resultCode = resultCode;
  }

  public void setType(String type) {
    this.type = type;
  }
}
