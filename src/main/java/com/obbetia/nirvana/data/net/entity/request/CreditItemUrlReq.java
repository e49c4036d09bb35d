/*
 * Pairs a credit item code with a sub-code; both strings start null and are stored exactly as
 * given, with no validation.
 */
package com.obbetia.nirvana.data.net.entity.request;

public class CreditItemUrlReq {

  private String creditItemCode;

  private String subCode;

  public String getCreditItemCode() {
    return creditItemCode;
  }

  public String getSubCode() {
    return subCode;
  }

  public void setCreditItemCode(String creditItemCode) {
    this.creditItemCode = creditItemCode;
  }

  public void setSubCode(String subCode) {
    this.subCode = subCode;
  }
}
