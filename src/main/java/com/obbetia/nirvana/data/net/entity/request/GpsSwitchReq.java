/*
 * Holds two strings, app and uses, for a GPS switch request; both default to null.
 */
package com.obbetia.nirvana.data.net.entity.request;

/***
 * Gps 开关
 */

public class GpsSwitchReq {

  private String app;

  private String uses;

  public String getApp() {
    return app;
  }

  public String getUses() {
    return uses;
  }

  public void setApp(String app) {
    this.app = app;
  }

  public void setUses(String uses) {
    this.uses = uses;
  }
}
