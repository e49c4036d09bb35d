/*
 * Holds a map from string keys to Integer values plus Integer stage and type. Each stays null
 * until set, and the map is stored as given rather than copied.
 */
package com.obbetia.nirvana.data.net.entity.request;

import java.util.Map;

public class ShowInfoReq {

  private Map<String, Integer> displayVO;
  private Integer stage;
  private Integer type;

  public Map<String, Integer> getDisplayVO() {
    return displayVO;
  }

  public Integer getStage() {
    return stage;
  }

  public Integer getType() {
    return type;
  }

  public void setDisplayVO(Map<String, Integer> displayVO) {
    this.displayVO = displayVO;
  }

  public void setStage(Integer stage) {
    this.stage = stage;
  }

  public void setType(Integer type) {
    this.type = type;
  }
}
