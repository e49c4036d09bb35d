/*
 * Carries one boxed Integer, finish, so it can be left null when unset.
 */
package com.obbetia.nirvana.data.net.entity.request;

/***
 * 获取贷款列表请求类
 */


public class LoanListReq {

  private Integer finish;


  public Integer getFinish() {
    return finish;
  }

  public void setFinish(Integer finish) {
    this.finish = finish;
  }


}
