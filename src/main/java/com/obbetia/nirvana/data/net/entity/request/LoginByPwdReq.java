/*
 * Holds five strings for a password login: mobile, client type, password, pid and us. Each is a
 * bare getter/setter pair, null until set.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * 密码登录请求类
 */

public class LoginByPwdReq {

  private String mobile;
  private String clientType;
  /**
   * Kept as a plain String in memory and returned unchanged by getPassword; no hashing or masking
   * happens in this class.
   */
  private String password;
  private String pid;
  private String us;

  public String getClientType() {
    return clientType;
  }

  public String getMobile() {
    return mobile;
  }

  public String getPassword() {
    return password;
  }

  public String getPid() {
    return pid;
  }

  public String getUs() {
    return us;
  }

  public void setClientType(String clientType) {
    this.clientType = clientType;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setPid(String pid) {
    this.pid = pid;
  }

  public void setUs(String us) {
    this.us = us;
  }
}
