/*
 * Holds a pid and a token as plain strings for logout; both are null until set.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * 登出
 */

public class LogoutReq {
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
