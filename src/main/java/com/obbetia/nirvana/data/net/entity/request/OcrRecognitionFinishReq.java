/*
 * Pairs a list of order numbers with an Integer mode. The list setter keeps the caller's
 * reference, so later edits to that list show through.
 */
package com.obbetia.nirvana.data.net.entity.request;

import java.util.List;

  public class OcrRecognitionFinishReq {
  private List<String> orderNoList;
  private Integer mode;

  public Integer getMode() {
    return mode;
  }

  public List<String> getOrderNoList() {
    return orderNoList;
  }

  public void setMode(Integer mode) {
    this.mode = mode;
  }

  public void setOrderNoList(List<String> orderNoList) {
    this.orderNoList = orderNoList;
  }
}
