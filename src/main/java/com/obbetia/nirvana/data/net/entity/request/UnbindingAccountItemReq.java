/*
 * Pairs a third-party account type with a unionid string; both start null and are stored
 * unchanged.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * 请求参数类
 */

public class UnbindingAccountItemReq {

  private String thirdAccountType;
  private String unionid;


  public String getThirdAccountType() {
    return thirdAccountType;
  }

  public String getUnionid() {
    return unionid;
  }

  public void setThirdAccountType(String thirdAccountType) {
    this.thirdAccountType = thirdAccountType;
  }

  public void setUnionid(String unionid) {
    this.unionid = unionid;
  }
}
