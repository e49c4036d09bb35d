/*
 * Groups the three strings a third-party account binding request carries: a code, the account
 * source and the third-party type. Each is a bare getter/setter pair with no checks, so every
 * field is null until set.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * 绑定关联账号请求类
 */
public class BindThirdPartyAccountReq {
  private String code;
  private String thirdAccountSource;
  private String thirdType;

  public String getCode() {
    return code;
  }

  public String getThirdAccountSource() {
    return thirdAccountSource;
  }

  public String getThirdType() {
    return thirdType;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setThirdAccountSource(String thirdAccountSource) {
    this.thirdAccountSource = thirdAccountSource;
  }

  public void setThirdType(String thirdType) {
    this.thirdType = thirdType;
  }
}
