/*
 * Carries one app channel string, which is null until setAppChannel runs.
 */
package com.obbetia.nirvana.data.net.entity.request;

public class ShopProductReq {

  private String appChannel;

  public String getAppChannel() {
    return appChannel;
  }

  public void setAppChannel(String appChannel) {
    this.appChannel = appChannel;
  }
}
