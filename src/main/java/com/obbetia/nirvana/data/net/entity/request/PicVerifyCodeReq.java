/*
 * Holds the client type, mobile and pid for requesting a picture verification code; the three
 * strings are set and read independently with no checks.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * 获取图形验证码请求类
 */

public class PicVerifyCodeReq {
  private String clientType;
  private String mobile;
  private String pid;

  public String getClientType() {
    return clientType;
  }

  public String getMobile() {
    return mobile;
  }

  public String getPid() {
    return pid;
  }

  public void setClientType(String clientType) {
    this.clientType = clientType;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setPid(String pid) {
    this.pid = pid;
  }
}
