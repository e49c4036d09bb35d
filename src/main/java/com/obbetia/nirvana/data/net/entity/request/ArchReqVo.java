/*
 * Mutable holder of a CPU type string and a 64-bit flag; cpu64 stays false until it is set.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * CPU 架构请求类
 */

public class ArchReqVo {
  private String type;
  private boolean cpu64;

  public String getType() {
    return type;
  }

  public boolean isCpu64() {
    return cpu64;
  }

  public void setCpu64(boolean cpu64) {
    this.cpu64 = cpu64;
  }

  public void setType(String type) {
    this.type = type;
  }
}
