/*
 * Pairs a token with a sign mode string that stays "AES" when built with the no-argument
 * constructor.
 */
package com.obbetia.nirvana.data.net.entity.request;

/***
 * 申请贷款的请求对象
 */

public class LoanProduct {
  private String token;

  /**
   * 签名方式，默认 AES
   */
  private String sign = "AES";

  public String getSign() {
    return sign;
  }

  public String getToken() {
    return token;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public LoanProduct() {
  }

  /**
   * Overwrites the "AES" default, so passing null here leaves sign null.
   */
  public LoanProduct(String token, String sign) {
    this.token = token;
    this.sign = sign;
  }
}
