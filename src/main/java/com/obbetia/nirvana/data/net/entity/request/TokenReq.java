/*
 * Holds a pid and a token as strings; it has the same shape as LogoutReq but is a separate type.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * Token 请求类
 */

public class TokenReq {
  private String pid;
  private String token;

  public String getPid() {
    return pid;
  }

  public String getToken() {
    return token;
  }

  public void setPid(String pid) {
    this.pid = pid;
  }

  public void setToken(String token) {
    this.token = token;
  }
}
