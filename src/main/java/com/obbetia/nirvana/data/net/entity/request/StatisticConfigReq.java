/*
 * Holds an int config version, which defaults to 0, plus app and type strings for a statistics
 * config request.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * 请求配置
 */

public class StatisticConfigReq {

  private int configVersion ;
  private String app ;
  private String type ;

  public String getApp() {
    return app;
  }

  /**
   * Widens the stored int to long on return; for example, 3 comes back as 3L.
   */
  public long getConfigVersion() {
    return configVersion;
  }

  public String getType() {
    return type;
  }

  public void setApp(String app) {
    this.app = app;
  }

  public void setConfigVersion(int configVersion) {
    this.configVersion = configVersion;
  }

  public void setType(String type) {
    this.type = type;
  }

}
