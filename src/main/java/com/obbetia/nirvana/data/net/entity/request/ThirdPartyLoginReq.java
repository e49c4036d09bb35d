/*
 * Pairs a code with a third-party account source for a third-party login; both strings are null
 * until set.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * 请求实体类
 */

public class ThirdPartyLoginReq {

  private String code;
  private String thirdAccountSource;

  public String getCode() {
    return code;
  }

  public String getThirdAccountSource() {
    return thirdAccountSource;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setThirdAccountSource(String thirdAccountSource) {
    this.thirdAccountSource = thirdAccountSource;
  }
}
