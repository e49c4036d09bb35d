/*
 * Carries a withdrawal application id and number as strings. Both fields are public, so callers
 * may assign them directly as well as through the setters.
 */
package com.obbetia.nirvana.data.net.entity.request;

public class DeductBankReq {
  public String withdrawApplyId;

  public String withdrawApplyNo;

  public String getWithdrawApplyId() {
    return withdrawApplyId;
  }

  public String getWithdrawApplyNo() {
    return withdrawApplyNo;
  }

  public void setWithdrawApplyId(String withdrawApplyId) {
    this.withdrawApplyId = withdrawApplyId;
  }

  public void setWithdrawApplyNo(String withdrawApplyNo) {
    this.withdrawApplyNo = withdrawApplyNo;
  }
}
