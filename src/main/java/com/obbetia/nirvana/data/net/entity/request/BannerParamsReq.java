/*
 * Carries a single banner code string, which is null until setBannerCode runs, with no validation.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * 广告位请求类
 */

public class BannerParamsReq {

  private String bannerCode;

  public String getBannerCode() {
    return bannerCode;
  }

  public void setBannerCode(String bannerCode) {
    this.bannerCode = bannerCode;
  }
}
