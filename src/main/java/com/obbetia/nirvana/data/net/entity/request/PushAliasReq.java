/*
 * Pairs a push alias with the push service name, both plain strings that stay null until their
 * setters run.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * alias 请求对象
 */

public class PushAliasReq {
  private String pushAlias;
  private String pushService;

  public String getPushAlias() {
    return pushAlias;
  }

  public String getPushService() {
    return pushService;
  }

  public void setPushAlias(String pushAlias) {
    this.pushAlias = pushAlias;
  }

  public void setPushService(String pushService) {
    this.pushService = pushService;
  }
}
