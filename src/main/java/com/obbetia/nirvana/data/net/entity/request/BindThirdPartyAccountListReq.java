/*
 * Holds one third-party account type string for a request; the field stays null until it is set.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * 请求类
 */
public class BindThirdPartyAccountListReq {
  private String thirdAccountType;


  public String getThirdAccountType() {
    return thirdAccountType;
  }

  public void setThirdAccountType(String thirdAccountType) {
    this.thirdAccountType = thirdAccountType;
  }


}
