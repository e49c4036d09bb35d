/*
 * Carries one third-party type string for an unbinding request, null until set.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * 解除关联账号绑定请求
 */

public class UnbindingThirdPartyAccountReq {

  private String thirdType;

  public String getThirdType() {
    return thirdType;
  }

  public void setThirdType(String thirdType) {
    this.thirdType = thirdType;
  }
}
