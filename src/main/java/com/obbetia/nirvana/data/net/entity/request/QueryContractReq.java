/*
 * Four public string fields with no accessors, which callers assign directly.
 */
package com.obbetia.nirvana.data.net.entity.request;

public class QueryContractReq {

  public String lendProductId;
  public String amount;
  public String loanDay;
  public String actualLoanDay;

}
